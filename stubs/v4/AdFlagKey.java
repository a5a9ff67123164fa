/* Stand-in for the ad SDK's flag key: a name and a default value. */
package v4;

public final class AdFlagKey {
    public final String name;
    public final Boolean defaultValue;

    public AdFlagKey(String name, Boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
