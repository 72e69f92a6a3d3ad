/*
 * The entry screen, with two buttons that each start one other activity: make-video opens
 * VideoListActivity, and my-creation opens MycreationActivity. This activity does not finish
 * itself, so back from either screen returns here.
 */
package forest.slowmotionvideomaker.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.activity.MycreationActivity;
import forest.slowmotionvideomaker.activity.VideoListActivity;

/**
 * The home screen: make a slow-motion video, or see the videos made so far.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_make_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartActivity.this is needed as the Context because a plain this here is the
                // anonymous click listener.
                startActivity(new Intent(StartActivity.this, VideoListActivity.class));
            }
        });
        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so MycreationActivity has to find the saved videos on its
                // own.
                startActivity(new Intent(StartActivity.this, MycreationActivity.class));
            }
        });
    }
}
