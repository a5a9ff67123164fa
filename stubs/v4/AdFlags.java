/* Stand-in for the ad SDK's static feature flags: all off unless a test sets them. */
package v4;

public final class AdFlags {
    public static final Flag ENABLED = new Flag();
    public static final Flag initOnBackground = new Flag();
    public static final Flag initOnWorker = new Flag();

    private AdFlags() {
    }

    public static final class Flag {
        public volatile Boolean value = false;

        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
