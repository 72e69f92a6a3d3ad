/*
 * Stand-in for the ad SDK's listener, which cannot be had here: no ad service is rebuilt. Every
 * callback does nothing unless a screen overrides it.
 */
package unnamed;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
