/*
 * Robolectric tests of the video grid. setUp fills a fake media store with three videos, only two
 * of which exist on disk, and the grid is expected to list just those two in store order. The
 * tests cover the tap that opens trimming, the storage permission request with its retry, and the
 * banner and interstitial ads. answer feeds a permission result back through the activity's result
 * dispatch the way the framework does.
 */
package forest.slowmotionvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.TestMedia;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdBannerView;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    private String first;
    private String second;

    @Before
    public void setUp() throws Exception {
        File storage = TestMedia.freshStorage();
        // first and second are written to disk; gone.mp4 is only listed in the store.
        first = file(storage, "first.mp4").getPath();
        second = file(storage, "second.mp4").getPath();
        TestMedia.MediaStore.install()
                .add(first, "first")
                .add(new File(storage, "gone.mp4").getPath(), "gone")
                .add(second, "second");
    }

    private static File file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // 4096 bytes so each file exists and is not empty.
        Files.write(file.toPath(), new byte[4096]);
        return file;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void gridLeavesOutMissingFilesAndATapOpensTheTappedVideo() {
        // Granted before setup so the screen loads the videos at once.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoListActivity activity = Robolectric.setupActivity(VideoListActivity.class);
        GridView grid = activity.findViewById(R.id.grid_view);
        // Three entries are listed, and the missing one is left out.
        assertEquals(2, grid.getAdapter().getCount());

        // With gone dropped, position 1 is the second video.
        grid.performItemClick(null, 1, 1);
        Intent trim = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimmingActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(second, trim.getStringExtra("song"));
    }

    @Test
    public void refusedPermissionIsAskedAgainUnlessNeverToAskAndAGrantLoadsTheVideos() {
        // No permission is granted in this test, so setup asks for it.
        VideoListActivity never = Robolectric.setupActivity(VideoListActivity.class);
        ShadowActivity.PermissionsRequest refused = shadowOf(never).getLastRequestedPermission();
        answer(never, refused, PackageManager.PERMISSION_DENIED);
        // Without a rationale flag, refusal leaves the request as it was; nothing is asked again.
        assertSame(refused, shadowOf(never).getLastRequestedPermission());

        VideoListActivity activity = Robolectric.setupActivity(VideoListActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The screen's request code, which answer echoes back.
        assertEquals(5, asked.requestCode);
        GridView grid = activity.findViewById(R.id.grid_view);

        // Once refused, the system tells the app to explain and ask again.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        answer(activity, asked, PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest askedAgain = shadowOf(activity).getLastRequestedPermission();
        // A new request object shows the screen asked again.
        assertNotSame(asked, askedAgain);
        assertEquals(5, askedAgain.requestCode);

        answer(activity, askedAgain, PackageManager.PERMISSION_GRANTED);
        // The grant fills the grid already shown, with two videos as in the first test.
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** Hands the user's answer to the activity as the system does. */
    private static void answer(VideoListActivity activity, ShadowActivity.PermissionsRequest request, int result) {
        // Extras under the keys the framework uses for permission names and results, one result
        // per name.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The "@android:requestPermissions:" tag makes Activity route this result to
        // onRequestPermissionsResult instead of onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
    }

    @Test
    public void bannerFillsTheAdViewAndAClosedInterstitialIsLoadedAgain() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoListActivity activity = Robolectric.setupActivity(VideoListActivity.class);
        // Runs posted work so the banner is added to its container.
        ShadowLooper.idleMainLooper();
        FrameLayout adView = activity.findViewById(R.id.adMobView);
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof AdBannerView);

        GridView grid = activity.findViewById(R.id.grid_view);
        // The first tap shows an interstitial dialog.
        grid.performItemClick(null, 0, 0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Lets the closed interstitial load again.
        ShadowLooper.idleMainLooper();

        grid.performItemClick(null, 1, 1);
        // The second tap shows a new dialog, not the one dismissed.
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
