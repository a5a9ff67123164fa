/* Stand-in for the consent SDK's form error. */
package callbacks;

public final class AdResult {
    public final String message;

    public AdResult(String message) {
        this.message = message;
    }
}
