/* Stand-in for the ad SDK's interstitial load callback. */
package interstitial;

import mobileads.LoadError;

public abstract class LoadCallback {

    public abstract void onFailedToLoad(LoadError error);

    public abstract void onLoaded(Object ad);
}
