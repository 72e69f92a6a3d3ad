/*
 * Robolectric tests of the trimming screen on a 6 s clip. open starts it with the clip's path in
 * the song extra, or with none, and reports the video prepared so the K4LVideoTrimmer bars get a
 * maximum of 6 s. A test sets the bars and presses create, which either shows a toast or trims the
 * chosen seconds and starts the speed screen on the new file.
 */
package forest.slowmotionvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.VideoView;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.TestMedia;

import java.io.File;
import java.util.Collections;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrimmingActivityTest {
    private File video;

    @Before
    public void setUp() throws Exception {
        TestMedia.freshStorage();
        // 6 s, the length the prepared player in open reports.
        video = TestMedia.video("clip.mp4", 6, true);
    }

    private TrimmingActivity open(String song) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimmingActivity.class);
        if (song != null) {
            intent.putExtra("song", song);
        }
        TrimmingActivity activity = Robolectric.buildActivity(TrimmingActivity.class, intent).setup().get();
        K4LVideoTrimmer trimmer = activity.findViewById(R.id.timeLine);
        // Child 0 of the trimmer is its VideoView; preparing it sets both bars' maximum to 6,
        // without which later setProgress calls would be clamped to 0.
        shadowOf((VideoView) trimmer.getChildAt(0)).getOnPreparedListener().onPrepared(TestMedia.preparedPlayer(6000));
        return activity;
    }

    @Test
    public void createTrimsTheChosenSecondsAndOpensTheSpeedScreen() throws Exception {
        TrimmingActivity activity = open(video.getPath());
        K4LVideoTrimmer trimmer = activity.findViewById(R.id.timeLine);
        ((SeekBar) trimmer.getChildAt(2)).setProgress(4);
        ((SeekBar) trimmer.getChildAt(1)).setProgress(1);

        activity.findViewById(R.id.toolbar_create).performClick();
        // Polls until create has queued a started activity before reading it.
        TestMedia.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlowSpeedActivity.class.getName(), next.getComponent().getClassName());
        File trimmed = new File(next.getData().getPath());
        assertTrue(trimmed.getName().startsWith("Trim_"));
        // Bars at 1 s and 4 s give 3 s, allowed to be off by 0.3 s.
        assertEquals(3.0, TestMedia.duration(trimmed), 0.3);
        // Only the trimmed file was handed to the media scanner.
        assertEquals(Collections.singleton(next.getData().getPath()), ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void createWithoutARangeOrAVideoShowsAToast() throws Exception {
        // Both bars still at 0 leave an empty range, which brings the "Select Video.." toast.
        open(video.getPath()).findViewById(R.id.toolbar_create).performClick();
        assertEquals("Select Video..", ShadowToast.getTextOfLatestToast());

        // With no song extra the toast differs, by its lowercase v.
        open(null).findViewById(R.id.toolbar_create).performClick();
        assertEquals("Select video..", ShadowToast.getTextOfLatestToast());
    }
}
