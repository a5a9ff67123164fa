/* Stand-in for the ad SDK's mediation adapter creator (no adapters). */
package v4;

public final class AdapterCreator {
}
