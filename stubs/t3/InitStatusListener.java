/* Stand-in for the ad SDK's initialization-status listener: logs completion. */
package t3;

import v4.AdLog;

public final class InitStatusListener {
    public final AdSettingsManager manager;

    public InitStatusListener(AdSettingsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        AdLog.info("Initialization complete");
    }
}
