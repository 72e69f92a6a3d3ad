/*
 * Stand-in for the ad SDK's banner, which cannot be had here: no ad service is rebuilt and no
 * network is used. It is a plain labelled bar; loadAd reports onAdLoaded on the main thread's next
 * turn, as a real load would arrive later, so the screen then puts the banner in its container.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdBannerView extends TextView {
    private AdEventListener listener;

    public AdBannerView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdSize(AdBannerSize size) {
        setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
