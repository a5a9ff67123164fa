/* Stand-in for the ad SDK's stored flag values. */
package adinternal;

import java.util.concurrent.ConcurrentHashMap;

import v4.AdFlagKey;

public final class FlagStore {
    private final ConcurrentHashMap<AdFlagKey, Boolean> values = new ConcurrentHashMap<>();

    /** The stored value, or the key's default when none is stored. */
    public Boolean get(AdFlagKey key) {
        Boolean value = values.get(key);
        return value != null ? value : key.defaultValue;
    }

    public void set(AdFlagKey key, boolean value) {
        values.put(key, value);
    }
}
