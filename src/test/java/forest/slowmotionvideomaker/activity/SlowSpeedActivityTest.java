/*
 * Robolectric tests drive the speed screen by touch. setUp opens it on a trimmed clip and reports
 * a 10 s video prepared, so the range bar spans 0 to 10,000 ms; drag, dragSpeedTo and xOf turn a
 * progress or a time into finger positions on the speed bar and the range bar. Create either shows
 * the no-speed dialog or starts the save screen, whose extras carry the speed, the audio mode and
 * the range in seconds. Picked music comes back through a SelectAudio activity run on the intent
 * the screen started.
 */
package forest.slowmotionvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.TestMedia;
import forest.slowmotionvideomaker.audiofile.SelectAudio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.SelectedAudio;
import unnamed.TrimSettings;
import unnamed.VideoRangeSeekBar;

@RunWith(RobolectricTestRunner.class)
public class SlowSpeedActivityTest {
    private SlowSpeedActivity activity;

    @Before
    public void setUp() throws Exception {
        TestMedia.freshStorage();
        // The selected audio index is static and outlives a test, so it is put back to 0.
        SelectedAudio.selected = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlowSpeedActivity.class)
                .setData(Uri.parse(TestMedia.STORAGE + "/Trim_1.mp4"));
        activity = Robolectric.buildActivity(SlowSpeedActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.video_view);
        // 10 s matches the 10_000 that xOf divides by.
        shadowOf(video).getOnPreparedListener().onPrepared(TestMedia.preparedPlayer(10_000));
        // Runs what the prepare callback posted before the tests measure or touch views.
        ShadowLooper.idleMainLooper();
    }

    /** A finger pressed at one x, moved to another and lifted there. */
    private static void drag(View view, float fromX, float toX) {
        // All three events share one down time, with the move 10 ms and the lift 20 ms after it,
        // at half height so they land inside the view.
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Drags the speed bar's thumb from where it is to the progress. */
    private void dragSpeedTo(int progress) {
        SeekBar bar = activity.findViewById(R.id.speed_seek);
        // Track length between the paddings, the span the thumb moves over.
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Progress maps to x linearly on a 0 to 100 scale: with a left padding of 16 px and a 200
        // px track, 62 sits at 16 + 124 = 140 px. The drag starts on the current thumb so it grabs
        // it.
        drag(bar, bar.getPaddingLeft() + width * bar.getProgress() / 100f, bar.getPaddingLeft() + width * progress / 100f);
    }

    /** The x of a value of the range bar, whose thumbs sit one radius in from each end. */
    private static float xOf(VideoRangeSeekBar<?> bar, int millis) {
        // 8 dp converted to pixels.
        float radius = 8 * bar.getResources().getDisplayMetrics().density;
        // With a 400 px bar at density 1 the radius is 8 px, so 2000 ms sits at 8 + 0.2 × 384 =
        // 84.8 px.
        return radius + millis / 10_000f * (bar.getWidth() - 2 * radius);
    }

    private VideoRangeSeekBar<Integer> rangeBar() {
        @SuppressWarnings("unchecked")
        VideoRangeSeekBar<Integer> bar = (VideoRangeSeekBar<Integer>) ((ViewGroup) activity.findViewById(R.id.range_bars)).getChildAt(0);
        return bar;
    }

    @Test
    public void slowSpeedMuteAndRangeGoToTheSaveScreen() {
        VideoRangeSeekBar<Integer> range = rangeBar();
        assertEquals(View.VISIBLE, range.getVisibility());
        // The drags below only hit a bar that is laid out and shown.
        assertTrue(range.getWidth() > 0 && range.isShown());

        // 62 snaps to 60, which gives -2.0.
        dragSpeedTo(62);
        activity.findViewById(R.id.radio_with_mute).performClick();
        drag(range, xOf(range, 0), xOf(range, 2000));
        // The right thumb moves from 10 s to 8 s.
        drag(range, xOf(range, 10_000), xOf(range, 8000));
        activity.findViewById(R.id.toolbar_create).performClick();

        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(-2.0f, save.getFloatExtra("speed", 0), 0);
        assertEquals(1, save.getIntExtra("isMute", -1));
        // leftpos is whole seconds as a long, 2; endpos is the length, 8 − 2 = 6.
        assertEquals(2L, save.getLongExtra("leftpos", -1));
        assertEquals(6, save.getIntExtra("endpos", -1));
    }

    @Test
    public void speedBarSnapsToFivesAndEachBandOfTwentyGivesItsSpeed() {
        // Each row holds a drag target, the progress it must snap to, and the expected speed in
        // tenths: 97 goes to 95 and -1.5, 43 to 45 and -2.5, 12 to 10 and -4.0, 99 to 100 and 1.0.
        // Rows run in order, each drag starting where the last one left the thumb.
        int[][] dragsSnapsAndSpeeds = {{97, 95, -15}, {88, 90, -15}, {62, 60, -20}, {43, 45, -25}, {21, 20, -30}, {12, 10, -40}, {99, 100, 10}};
        SeekBar bar = activity.findViewById(R.id.speed_seek);
        for (int[] row : dragsSnapsAndSpeeds) {
            dragSpeedTo(row[0]);
            assertEquals(row[1], bar.getProgress());
            // Tenths are divided by 10f, so -15 is compared as -1.5.
            assertEquals(row[2] / 10f, activity.playbackSpeed, 0);
        }
    }

    @Test
    public void rangeIsKeptLongerThanASecond() {
        VideoRangeSeekBar<Integer> range = rangeBar();
        // Pushing the left thumb to 9.6 s stops it at 9 s, one second below the right thumb at 10
        // s.
        drag(range, xOf(range, 0), xOf(range, 9600));
        assertEquals(9000, (int) range.getSelectedMinValue());
        assertEquals(10_000, (int) range.getSelectedMaxValue());

        drag(range, xOf(range, 9000), xOf(range, 3000));
        // The right thumb, dragged toward 3.5 s, stops at 4 s, one second above the left thumb at
        // 3 s.
        drag(range, xOf(range, 10_000), xOf(range, 3500));
        assertEquals(3000, (int) range.getSelectedMinValue());
        assertEquals(4000, (int) range.getSelectedMaxValue());
    }

    @Test
    public void createWithoutASpeedShowsTheNoSpeedDialog() {
        // No drag has set a speed yet.
        activity.findViewById(R.id.toolbar_create).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have not apply Speed.", shadowOf(dialog).getMessage().toString());
        // Nothing is started while the dialog asks for a speed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedMusicIsShownAndBackLeavesItOut() throws Exception {
        String two = TestMedia.music("two.m4a", 2).getPath();
        // Both tracks are listed in the media store in this order, which the picker shows as rows
        // 0 and 1.
        TestMedia.MediaStore.install().add(TestMedia.music("one.m4a", 2).getPath(), "one").add(two, "two");
        // Gives the second track a 2000 ms length in the shadow player, so it can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(two), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View audioBar = activity.findViewById(R.id.lnr_audio_select);

        activity.findViewById(R.id.imgbtn_add).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // A picker run on the very intent the screen started, so its result can be handed back
        // below.
        SelectAudio back = Robolectric.buildActivity(SelectAudio.class, pick).setup().get();
        back.onBackPressed();
        // Back delivers a result code with no data, and the audio bar stays hidden.
        shadowOf(activity).receiveResult(pick, shadowOf(back).getResultCode(), null);
        assertEquals(View.GONE, audioBar.getVisibility());

        SelectAudio picker = Robolectric.buildActivity(SelectAudio.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.audio_list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is "two", the second track added.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(View.VISIBLE, audioBar.getVisibility());
        assertEquals("two", ((TextView) activity.findViewById(R.id.audio_name)).getText().toString());

        // The device's player reports the music prepared; the whole of it is the slice.
        shadowOf(activity.audioPlayer).invokePreparedListener();
        // A speed is needed here, or create would show the no-speed dialog.
        dragSpeedTo(62);
        activity.findViewById(R.id.toolbar_create).performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        // 2 is music mode, and the audio extra names the picked file.
        assertEquals(2, save.getIntExtra("isMute", -1));
        assertEquals(two, save.getStringExtra("audio"));
        assertEquals(0, TrimSettings.audioOffset);
        // Offset 0 and length 2 s cover the whole 2 s track.
        assertEquals(2, TrimSettings.audioLength);

        // Closing the music hides create until Original or Mute is chosen.
        View create = activity.findViewById(R.id.toolbar_create);
        activity.findViewById(R.id.imgbtn_close).performClick();
        assertEquals(View.GONE, create.getVisibility());
        activity.findViewById(R.id.radio_with_mute).performClick();
        assertEquals(View.VISIBLE, create.getVisibility());
    }
}
