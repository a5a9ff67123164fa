/* Stand-in for the ad SDK's banner size. */
package mobileads;

public final class BannerSize {
    public static final BannerSize INVALID = new BannerSize(-1, -1);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
