/*
 * Stand-in for the ad SDK's banner size, which cannot be had here: no ad service is rebuilt.
 */
package unnamed;

public final class AdBannerSize {
    /** The standard 320 x 50 dp banner. */
    public static final AdBannerSize STANDARD = new AdBannerSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdBannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
