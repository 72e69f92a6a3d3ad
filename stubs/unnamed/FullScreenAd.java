/*
 * Stand-in for the ad SDK's interstitial, which cannot be had here: no ad service is rebuilt and no
 * network is used. loadAd makes it ready at once; show opens a plain full-screen dialog and reports
 * onAdOpened, and closing the dialog reports onAdClosed. One load serves one show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

public class FullScreenAd {
    private final Context context;
    private AdEventListener listener = new AdEventListener() {
    };
    private boolean loaded;

    public FullScreenAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad (tap back to close)");
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        listener.onAdOpened();
    }
}
