/*
 * Robolectric tests run the save screen through a full render and check the video it writes.
 * render builds the intent the speed screen sends, starts the activity and waits until the home
 * button shows; onlyResult then demands exactly one Mix_ file in the output folder. Each test
 * picks the audio mode (0 keeps the clip's sound, 1 mutes, 2 mixes picked music) and checks the
 * streams and the length, which is the slice times the size of the speed, so 3 s at -2.0 gives 6
 * s. The speed field and the static TrimSettings values must be set before render, and controller
 * holds the last screen rendered.
 */
package forest.slowmotionvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.TestMedia;
import forest.slowmotionvideomaker.splashexit.activity.StartActivity;
import forest.slowmotionvideomaker.tovideo.MyVideoView;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import unnamed.StorageUtils;
import unnamed.TrimSettings;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    private File trimmed;
    private File folder;
    /**
     * Read by render, so a test that needs another speed sets it first; -3.0 turns the 3 s slice
     * into 9 s.
     */
    private float speed = -2.0f;
    /**
     * Holds the last rendered screen so a test can take it through pause, stop and destroy.
     */
    private ActivityController<SaveActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Results are looked for here, under a storage root that freshStorage empties for each
        // test.
        folder = new File(TestMedia.freshStorage(), "SlowMotionVideoMaker");
        trimmed = TestMedia.video("Trim_1.mp4", 4, true);
    }

    /**
     * Opens the save screen as the speed screen does, at -2.0 unless speed is set, over 3 s of the
     * 4 s clip from 1 s, and waits for the result: 6 s long, where a result read from 0 s runs on to
     * 8 s.
     */
    private SaveActivity render(int mode, String audio) throws Exception {
        // endpos is the slice's length, not its end: the speed screen sends 6 for a range from 2 s
        // to 8 s. leftpos goes in as a long and endpos as an int, the types the speed screen's
        // intent carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("videopath", "" + Uri.parse(trimmed.getPath()))
                .putExtra("leftpos", 1L)
                .putExtra("endpos", 3)
                .putExtra("speed", speed)
                .putExtra("isMute", mode)
                .putExtra("audio", audio);
        controller = Robolectric.buildActivity(SaveActivity.class, intent).setup();
        SaveActivity activity = controller.get();
        // The home button turning visible marks the render as done; the checks after render read
        // the output file, so they must wait for this.
        TestMedia.waitFor(() -> activity.findViewById(R.id.iv_home).getVisibility() == View.VISIBLE);
        return activity;
    }

    private File onlyResult() {
        List<String> results = StorageUtils.listFiles(folder.getPath());
        // A leftover or second output in the folder would break this count.
        assertEquals(1, results.size());
        File result = new File(results.get(0));
        assertTrue(result.getName().matches("Mix_\\d+\\.mp4"));
        return result;
    }

    private static int percentShown(SaveActivity activity) {
        String text = ((TextView) activity.findViewById(R.id.txtper)).getText().toString();
        // Parses the number out of the progress label; the text is the assertion's message, so a
        // mismatch shows what was on screen.
        Matcher matcher = Pattern.compile("Creating Video\\.\\.\\. (\\d+)%").matcher(text);
        assertTrue(text, matcher.matches());
        return Integer.parseInt(matcher.group(1));
    }

    @Test
    public void keepsTheAudioInStepThenPlaysSharesAndGoesHome() throws Exception {
        speed = -3.0f;
        SaveActivity activity = render(0, "");
        File result = onlyResult();
        assertEquals("video,audio", TestMedia.streams(result));
        // 9.0 is 3 s × 3, allowed to be off by half a second.
        assertEquals(9.0, TestMedia.duration(result), 0.5);
        // The sound is stretched with the picture, so both streams last 9 s.
        assertEquals(9.0, TestMedia.audioDuration(result), 0.5);
        assertTrue(percentShown(activity) > 0);
        assertEquals(Collections.singleton(result.getPath()), ShadowMediaScannerConnection.getSavedPaths());

        MyVideoView video = activity.findViewById(R.id.videoView);
        assertEquals(result.getPath(), shadowOf(video).getVideoPath());
        // A player reporting 9000 ms, which the duration label shows as 00:09.
        shadowOf(video).getOnPreparedListener().onPrepared(TestMedia.preparedPlayer(9000));
        assertEquals("00:09", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
        activity.findViewById(R.id.ivPlayPause).performClick();
        assertTrue(video.isPlaying());

        activity.findViewById(R.id.ivsharemore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser whose inner intent carries a content Uri from the app's
        // file provider, not a file path.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("forest.slowmotionvideomaker.provider", stream.getAuthority());

        // Makes starting an intent that no installed activity handles fail, so the ivshare1 button
        // finds no app and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ivshare1).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_home).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void muteDropsTheAudio() throws Exception {
        render(1, "");
        File result = onlyResult();
        // Mute leaves only a video stream, 6 s long at the default -2.0.
        assertEquals("video", TestMedia.streams(result));
        assertEquals(6.0, TestMedia.duration(result), 0.5);
    }

    @Test
    public void musicModeMixesThePickedMusicAndEmptiesTheTempFolder() throws Exception {
        File music = TestMedia.music("music.m4a", 8);
        // The music slice, 6 s from 1 s into the 8 s track, matches the 6 s video.
        TrimSettings.audioOffset = 1;
        TrimSettings.audioLength = 6;
        SaveActivity activity = render(2, music.getPath());
        File result = onlyResult();
        assertEquals("video,audio", TestMedia.streams(result));
        assertEquals(6.0, TestMedia.duration(result), 0.5);
        // Intermediate files under Temp are removed once the mix is written.
        assertEquals(0, new File(folder, "Temp").list().length);
        assertTrue(percentShown(activity) > 50);
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();
        // Two paths were scanned: the result and one file that was in Temp.
        assertEquals(2, scanned.size());
        assertTrue(scanned.remove(result.getPath()));
        assertEquals(new File(folder, "Temp"), new File(scanned.iterator().next()).getParentFile());
    }

    @Test
    public void formatsTimes() throws Exception {
        SaveActivity activity = render(1, "");
        // Times are cut to whole seconds, so 999 ms shows as 00:00.
        assertEquals("00:00", activity.formatTime(999));
        assertEquals("01:05", activity.formatTime(65_000));
        // 3,725,000 ms is 1 h 2 min 5 s; an hour or more adds an hours field.
        assertEquals("01:02:05", activity.formatTime(3_725_000));
        // With true the speed screen's formatter does not carry minutes into hours, so it shows 62
        // of them.
        assertEquals("62:05", SlowSpeedActivity.formatTime(3_725_000, true));
    }

    /** Lets the 2 s before the rate dialog pass and returns the dialog then showing, if any. */
    private static Dialog rateDialogAfterTwoSeconds() {
        // Remembers the dialog already showing so an earlier one is not taken for the rate dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // Advances the main looper's clock by 2 s, running what was posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a dialog that is new since before and holds a txtNever view counts.
        return latest != before && latest.findViewById(R.id.txtNever) != null ? latest : null;
    }

    @Test
    public void rateDialogComesBackAfterLaterButNotAfterNeverOrOnceTheScreenIsGone() throws Exception {
        render(1, "");
        // The screen is gone before the 2 s pass, so no dialog may appear.
        controller.pause().stop().destroy();
        assertSame(null, rateDialogAfterTwoSeconds());

        render(1, "");
        Dialog rate = rateDialogAfterTwoSeconds();
        // Later closes the dialog but lets it show again on the next render.
        rate.findViewById(R.id.txtLater).performClick();
        assertFalse(rate.isShowing());

        render(1, "");
        rate = rateDialogAfterTwoSeconds();
        // Never closes it and is remembered beyond the screen, so the next render shows none.
        rate.findViewById(R.id.txtNever).performClick();
        assertFalse(rate.isShowing());

        render(1, "");
        assertSame(null, rateDialogAfterTwoSeconds());
    }
}
