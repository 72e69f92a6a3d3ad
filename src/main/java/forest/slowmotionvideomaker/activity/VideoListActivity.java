/*
 * Queries the media store for external videos, shows those larger than 1 KB in a grid, and on a
 * tap sends the chosen file's path as the "song" extra to TrimmingActivity. After that it shows an
 * interstitial ad, but only if one is loaded. On Android M and later, the storage read permission
 * is checked first and requested with code 5, and videos load only once it is granted. The
 * interstitial is created and requested in onCreate and requested again each time it closes. A
 * banner ad fills the ad container after it loads.
 */
package forest.slowmotionvideomaker.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.u.securekeys.SecureEnvironment;

import forest.slowmotionvideomaker.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdBannerSize;
import unnamed.AdBannerView;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.FullScreenAd;
import unnamed.VideoGridAdapter;
import unnamed.VideoItem;

public class VideoListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * Kept as a field because onItemClick moves it by position. managedQuery ties the cursor's
     * life to this activity.
     */
    Cursor cursor;
    GridView gridView;
    private Button backButton;
    private FullScreenAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Must come before reloadInterstitial, which does nothing while interstitialAd is null.
        loadInterstitial(this);
        reloadInterstitial();
        // Assigned before initViews, which attaches a listener to this button and would fail on
        // null.
        backButton= findViewById(R.id.imgBackOther);
        initViews();
        loadBannerAd(this,findViewById(R.id.adMobView));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadVideos();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
            }
        }else{
            // Below Android M, the permission is granted at install time, so videos load at once.
            loadVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void initViews(){
        gridView = findViewById(R.id.grid_view);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListActivity.this.onBackPressed();
            }
        });
    }

    public void loadVideos(){
        String[] projection = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION,MediaStore.Video.Media.SIZE};
        // No selection or sort order is given, so every video row comes back in the provider's
        // default order.
        cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
        if (cursor.moveToFirst()) {
            do {
                VideoItem videoItem = new VideoItem();
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String time = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                videoItem.setPath(data);
                videoItem.setTitle(name);
                videoItem.setDuration(time);
                videoItem.setSize(size);
                // Integer division by 1024 keeps only files of 2048 bytes or more. For example,
                // 1500 bytes gives 1 and is dropped, and 3000 bytes gives 2 and is kept. A missing
                // file has length 0 and is dropped too.
                int sizeKb = (int) (new File(videoItem.getPath()).length()/1024);
                if(sizeKb>1){
                    videos.add(videoItem);
                }
            } while (cursor.moveToNext());
        }
        // The grid lists only the filtered videos, so grid positions index that filtered list and
        // not the cursor rows.
        gridView.setAdapter(new VideoGridAdapter(this, videos));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check only makes sure a cursor row exists at this position. The path itself comes
        // from the grid's adapter item.
        if (cursor.moveToPosition(position)) {
            String filename = ((VideoItem) parent.getItemAtPosition(position)).getPath();
            Bundle bundle= new Bundle();
            bundle.putString("song",filename);
            Intent i = new Intent(this, TrimmingActivity.class);
            i.putExtras(bundle);
            startActivity(i);
            // Shown after TrimmingActivity is started, and only if an ad is already loaded.
            showInterstitial();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 5 matches the request in onCreate. When permission is denied, the request is
        // repeated only when the system would show a rationale. Otherwise no adapter is set and
        // the grid stays empty.
        if (requestCode == 5) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                loadVideos();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void loadBannerAd(Context context, final FrameLayout adContainer) {
        final AdBannerView adView = new AdBannerView(this);
        adView.setAdSize(AdBannerSize.STANDARD);
        adView.setAdUnitId(SecureEnvironment.getString("admob_banner"));
        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(adView);
            }
        });
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        adView.loadAd(adRequest);

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

    }
    /**
     * Does nothing if an ad is already loaded. Otherwise it replaces the field with a new instance
     * that has its unit id and listener but no request. The ad is fetched by reloadInterstitial.
     */
    private void loadInterstitial(Context context) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd = new FullScreenAd(context);
        interstitialAd.setAdUnitId(SecureEnvironment.getString("admob_inter"));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Requests the next ad after one is closed, so a later tap can show it.
                reloadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }


    private void reloadInterstitial() {
        // A request is sent only when an instance exists and reports no loaded ad, so a ready ad
        // is never requested again.
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            AdLoadRequest adRequest = new AdLoadRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        // If no ad is ready yet, nothing is shown and the tap goes ahead without one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
