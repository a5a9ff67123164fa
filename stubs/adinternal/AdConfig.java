/* Stand-in for the ad SDK's ad configuration. */
package adinternal;

public final class AdConfig {
    public String adUnitId;
}
