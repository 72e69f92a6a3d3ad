/*
 * Queries the media store for every audio file's path and title, shows the titles in a list, and
 * on a tap writes the chosen path and title into SelectedAudio's static fields before finishing.
 * The two lists are filled in the same cursor loop, so one list position indexes both.
 */
package forest.slowmotionvideomaker.audiofile;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import forest.slowmotionvideomaker.R;

import java.util.ArrayList;

import unnamed.SelectedAudio;

/**
 * Lists the device's music by title. A tap picks that file for the video and returns RESULT_OK;
 * back returns without a pick.
 */
public class SelectAudio extends AppCompatActivity {
    /**
     * Filled in step with titles, so index i of each comes from the same cursor row; onItemClick
     * relies on this to read both with one position.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_audio);
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE};
        // With no selection or sort order, every audio row comes back in the provider's own order.
        // A null cursor leaves both lists empty and the list blank.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                titles.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
            }
            cursor.close();
        }
        ListView list = findViewById(R.id.audio_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick travels through SelectedAudio's static fields, not the result Intent,
                // because setResult is called without data; so the fields must be set before
                // finish.
                SelectedAudio.selected = 1;
                SelectedAudio.path = paths.get(position);
                SelectedAudio.name = titles.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
