/*
 * Lists the videos in the creation folder, opens a tapped one in an external video player, and
 * deletes a long-pressed one after a Yes/No confirmation. Each handler calls
 * StorageUtils.listFiles again instead of reading the adapter, so a list position picks the right
 * file only while that listing keeps the order the adapter was built from. A banner ad is
 * requested at start and shown only after it loads.
 */
package forest.slowmotionvideomaker.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.u.securekeys.SecureEnvironment;

import forest.slowmotionvideomaker.R;

import java.io.File;

import unnamed.AdBannerSize;
import unnamed.AdBannerView;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.CreationListAdapter;
import unnamed.StorageUtils;

public class MycreationActivity extends AppCompatActivity {
    private ListView videoList;
    private LinearLayout backButton;
    private CreationListAdapter adapter;
    /**
     * Static, so its value outlives this activity instance. It is cleared in onCreate and set true
     * when a video is handed to the external player.
     */
    public static boolean  videoOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        initViews();
        loadBannerAd(this,findViewById(R.id.adMobView));
        // Set after initViews, so a newly created screen starts with no video marked as opened.
        videoOpened = false;
    }

    public void initViews() {
        videoList = findViewById(R.id.lstfavouriteVideo);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty folder hides the list and leaves adapter null. The click listeners below are
        // still attached.
        if (StorageUtils.listFiles(StorageUtils.creationFolder).size() == 0) {
            videoList.setVisibility(View.INVISIBLE);
        } else {
            adapter = new CreationListAdapter(MycreationActivity.this, StorageUtils.listFiles(StorageUtils.creationFolder));
            videoList.setAdapter(adapter);
        }

        System.out.println("DD--" + StorageUtils.listFiles(StorageUtils.creationFolder));
        System.out.println("DD--" + StorageUtils.listFiles(StorageUtils.creationFolder).size());
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The folder is listed again at tap time. The position indexes that new listing,
                // not the adapter's copy.
                String path = StorageUtils.listFiles(StorageUtils.creationFolder).get(position);
                videoOpened = true;
                Bundle bundle = new Bundle();
                bundle.putString("key", path);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                intent.setDataAndType(Uri.parse(path), "video/*");
                startActivity(intent);

            }
        });

        videoList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                System.out.println("DDD-");
                AlertDialog.Builder builder = new AlertDialog.Builder(MycreationActivity.this);
                builder.setMessage("Are you sure to delete ?.");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // position is the final value captured from the long press. The
                                // folder is listed again only when Yes is pressed.
                                String selectedVideo = StorageUtils.listFiles(StorageUtils.creationFolder).get(position);
                                File file = new File(selectedVideo);
                                // The file is deleted only if it still exists. The list is rebuilt
                                // in either case.
                                if (file.exists()) {
                                    file.delete();
                                }
                                videoList = findViewById(R.id.lstfavouriteVideo);
                                // A new adapter from a fresh listing makes the deleted row
                                // disappear. If the folder is now empty, the list stays visible
                                // with no rows; only onCreate hides an empty list.
                                adapter = new CreationListAdapter(MycreationActivity.this, StorageUtils.listFiles(StorageUtils.creationFolder));
                                videoList.setAdapter(adapter);
                            }
                        });
                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
                AlertDialog deleteDialog = builder.create();
                deleteDialog.show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }

        });
    }
    /**
     * Creates a standard-size banner whose unit id comes from SecureEnvironment and starts loading
     * it. The container is emptied right after the request starts. When the ad loads, the
     * container is emptied again and the banner is added, so the banner appears only after a
     * successful load.
     */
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

}
