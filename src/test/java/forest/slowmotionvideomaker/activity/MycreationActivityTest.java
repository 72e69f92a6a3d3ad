/*
 * Robolectric tests of MycreationActivity over freshly emptied external storage. The first writes
 * two files into the app folder and checks that both are listed, that a tap opens the second as a
 * video view intent, and that a confirmed long press deletes the first and shrinks the list. The
 * second checks that an empty folder leaves the list invisible.
 */
package forest.slowmotionvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.TestMedia;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MycreationActivityTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        folder = new File(TestMedia.freshStorage(), "SlowMotionVideoMaker");
        // The expected count of 2 relies on the Trim subfolder not being listed as a row.
        new File(folder, "Trim").mkdirs();
    }

    @Test
    public void listsSavedVideosOpensOneAndDeletesOne() throws Exception {
        File first = new File(folder, "Mix_1.mp4");
        File second = new File(folder, "Mix_2.mp4");
        // Sixteen zero bytes are enough, since the test checks listing, opening and deleting, not
        // playback.
        Files.write(first.toPath(), new byte[16]);
        Files.write(second.toPath(), new byte[16]);
        MycreationActivity activity = Robolectric.setupActivity(MycreationActivity.class);
        // Lets work the activity posted to the main looper run before the list is read.
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.lstfavouriteVideo);
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is Mix_2.mp4 when the files are listed by name, and the check on the intent's
        // data depends on that.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent's data is the bare absolute path, not a file URI.
        assertEquals(second.getAbsolutePath(), open.getData().toString());
        assertEquals("video/*", open.getType());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted deletion and list refresh before the file and the count are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void emptyFolderHidesTheList() {
        MycreationActivity activity = Robolectric.setupActivity(MycreationActivity.class);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lstfavouriteVideo).getVisibility());
    }
}
