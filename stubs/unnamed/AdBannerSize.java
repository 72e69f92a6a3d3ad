/*
 * Stand-in for the ad SDK's banner size, which cannot be had here: no ad service is rebuilt.
 */
package unnamed;

public final class AdBannerSize {
    /** The standard banner, 50 dp high across the screen. */
    public static final AdBannerSize STANDARD = new AdBannerSize(50);

    final int heightDp;

    private AdBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
