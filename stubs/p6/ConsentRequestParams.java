/* Stand-in for the consent SDK's request parameters (no options are used). */
package p6;

public final class ConsentRequestParams {

    public ConsentRequestParams(Builder builder) {
    }

    public static final class Builder {
    }
}
