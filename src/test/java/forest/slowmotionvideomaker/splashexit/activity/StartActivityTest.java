/*
 * A Robolectric test presses each start screen button and checks that the matching screen is
 * started, reading started intents off the shadow's queue in order.
 */
package forest.slowmotionvideomaker.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.activity.MycreationActivity;
import forest.slowmotionvideomaker.activity.VideoListActivity;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void buttonsOpenTheVideoListAndMyCreations() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        Button make = start.findViewById(R.id.btn_make_video);
        Button creations = start.findViewById(R.id.btn_my_creation);
        // Prints the labels to test output; they are not asserted.
        System.out.println("Start screen buttons: [" + make.getText() + "] [" + creations.getText() + "]");

        make.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // second click's intent.
        assertEquals(VideoListActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        creations.performClick();
        assertEquals(MycreationActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
