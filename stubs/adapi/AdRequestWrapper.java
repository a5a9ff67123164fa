/* Stand-in for the ad SDK's ad request and its builder (no options). */
package adapi;

import adinternal.AdRequestData;

public final class AdRequestWrapper {
    public final AdRequestData data;

    public AdRequestWrapper(Builder builder) {
        this.data = new AdRequestData();
    }

    public static final class Builder {
    }
}
