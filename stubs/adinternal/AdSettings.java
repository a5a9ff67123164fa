/* Stand-in for the ad SDK's process-wide settings: holds the stored flag values. */
package adinternal;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final FlagStore flags = new FlagStore();

    private AdSettings() {
    }
}
