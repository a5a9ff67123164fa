/* Stand-in for the ad SDK's internal request data (carries nothing). */
package adinternal;

public final class AdRequestData {
}
