/* Stand-in for the ad SDK's ad format enum. */
package adapi;

public enum AdType {
    BANNER
}
