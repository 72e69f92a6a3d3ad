/*
 * Lets the user choose a time range of the video passed in the "song" extra with a trimmer view,
 * then cuts that range with an ffmpeg binary run as a child process inside a background task. When
 * the task ends, the new file is opened in SlowSpeedActivity. onCreate runs its steps in order:
 * loadSongPath writes to the text view that initViews finds, and setupTrimmer passes on the
 * videoPath that loadSongPath sets. While the cut runs, each line ffmpeg writes to stderr is
 * searched for a "time=" stamp, which is turned into a percentage of the selected duration.
 * onPause and onResume pass pause and resume on to the trimmer.
 */
package forest.slowmotionvideomaker.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import forest.slowmotionvideomaker.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import unnamed.AdBannerSize;
import unnamed.AdBannerView;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.StorageUtils;
import unnamed.TrimHelper;
import unnamed.TrimVideoListener;
import unnamed.VideoPreparedListener;

public class TrimmingActivity extends AppCompatActivity implements View.OnClickListener, TrimVideoListener, VideoPreparedListener {

    public static boolean sFinished;
    private static int maxSize = 80;
    LinearLayout backButton;
    TextView fileNameText;

    private K4LVideoTrimmer trimmer;
    private String videoPath;
    private boolean cutoutMode;

    private LinearLayout toolbar;
    private Process ffmpegProcess;
    private String outputPath;
    private Uri outputUri;
    /**
     * Matches "time=" after a word boundary, followed by hh:mm:ss and two more digits, for example
     * "time=00:01:30.50". The dot is not escaped, so any single character may stand between the
     * seconds and the hundredths.
     */
    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    private String outputFile;
    private ProgressDialog progressDialog;
    private String[] command;
    private String[] speedOptions = new String[]{"1/2", "1/3", "1/4", "1/5", "1/6"};
    /**
     * The ffmpeg setpts filter multiplies each frame's timestamp by 2, which plays the video at
     * half speed and matches the first entry "1/2" in speedOptions.
     */
    private String speedFilter = "setpts=2*PTS";
    private int speedIndex = 0;
    private ArrayList<Integer> speedIndexes = new ArrayList<>();


    private int lastProgress = 0;
    /**
     * Set to rightPos minus leftPos when the create button is pressed. It is used as ffmpeg's -t
     * argument and as the divisor for progress.
     */
    private long duration;
    private long leftPos;
    private long rightPos;
    private int videoWidth;
    private int videoHeight;
    private ArrayList<View> views = new ArrayList<>();
    ArrayList<Integer> selectedIndexes = new ArrayList<>();
    private int color = Color.BLACK;
    private TrimHelper helper = new TrimHelper();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimvideo);
        loadBannerAd(this, findViewById(R.id.adMobView));
        initViews();
        loadSongPath();
        setupTrimmer();
        setVideoSize();
    }

    /**
     * getFrameAtTime with no arguments returns a representative frame, and the size is read from
     * that frame. Any failure is swallowed, such as a null videoPath or a null frame throwing
     * while reading its height, and videoWidth and videoHeight then stay 0.
     */
    private void setVideoSize() {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(videoPath);
            Bitmap bmp = metaRetriever.getFrameAtTime();
            videoHeight = bmp.getHeight();
            videoWidth = bmp.getWidth();
        } catch (Exception e) {

        }
    }


    public void initViews() {
        fileNameText = findViewById(R.id.textfilename);
        backButton = findViewById(R.id.btn_back);
        toolbar = findViewById(R.id.toolbar_create);
        toolbar.setOnClickListener(this);

        backButton.setOnClickListener(this);

        trimmer = findViewById(R.id.timeLine);
    }

    private void setupTrimmer() {
        final Intent extraIntent = getIntent();
        if (extraIntent != null) {
            // With no "EXTRA_TRIMMER_CUTOUT" extra, cutoutMode defaults to false.
            cutoutMode = extraIntent.getBooleanExtra("EXTRA_TRIMMER_CUTOUT", false);
        } else {
            cutoutMode = false;
        }

        if (trimmer != null) {
            // All listeners and the path are set here, after loadSongPath, so the trimmer gets the
            // real videoPath. A missing "song" extra passes null.
            trimmer.setCutoutMode(cutoutMode);
            trimmer.setMaxDuration(3600);
            trimmer.setMinDuration(1000);
            trimmer.setOnTrimVideoListener(this);
            trimmer.setOnK4LVideoListener(this);
            trimmer.setVideoPath(videoPath);
            trimmer.setOnProgressCallback(new ProgressCallbackImpl());
            trimmer.setOnCompleteCallback(new CompleteCallbackImpl());
        }
    }

    public void loadSongPath() {
        // With no "song" extra, videoPath stays null and the create button shows a toast instead
        // of trimming.
        if (getIntent().getStringExtra("song") != null) {
            String song = getIntent().getStringExtra("song");
            videoPath = song;
            // Keeps the text after the last slash, so "/sdcard/DCIM/a.mp4" shows as "a.mp4". A
            // path with no slash gives -1 + 1 = 0 and shows the whole string.
            String name = song.substring(song.lastIndexOf("/") + 1);
            fileNameText.setText(name);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_create:

                if (videoPath != null) {
                        // The selection is copied into fields before the task starts, because
                        // doInBackground reads leftPos and duration from another thread.
                        leftPos = trimmer.getLeftPos();
                        rightPos = trimmer.getRightPos();
                        duration = rightPos - leftPos;
                        Log.e("hello", "onClick: " + leftPos);
                        Log.e("hello", "onClick: " + duration);
                        // A zero difference from the trimmer means no range is selected, so only a
                        // toast is shown.
                        if (trimmer.getDiffrence() == 0) {
                            Toast.makeText(this, "Select Video..", Toast.LENGTH_SHORT).show();
                        } else {
                            new TrimTask().execute();
                            Log.e("print", "onClick: ");


                        }

                    } else {
                        Toast.makeText(this, "Select video..", Toast.LENGTH_SHORT).show();
                    }


                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, whether or not a trim happened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();


        // pausedByScreen is set to true in onPause and to false here, so resumeVideo(true) runs
        // only on a resume that follows a pause.
        if (trimmer.pausedByScreen) {
            // Sends true to resumeVideo only on a resume that follows a pause.
            trimmer.resumeVideo(true);
        }
        trimmer.pausedByScreen = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        trimmer.pauseVideo();
        trimmer.pausedByScreen = true;
    }


    /**
     * Must run off the main thread, because both loops block. TrimTask calls it from
     * doInBackground. The outer loop polls SaveActivity.isProcessDone. Each pass opens a reader on
     * ffmpeg's stderr and reads it to end of stream, which normally comes when the process exits.
     * The finally block destroys the process even after an IOException.
     */
    private void runFfmpeg() {
        try {
            ffmpegProcess = Runtime.getRuntime().exec(command);
            while (!SaveActivity.isProcessDone(ffmpegProcess)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(ffmpegProcess.getErrorStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.e("process", line);
                    int progress = parseProgress(line);
                    // Scale the parsed progress into the 25..100 range
                    int per = (int) (progress * 75f / 100 + 25);
                    Log.e("per", per + "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            SaveActivity.destroyProcess(ffmpegProcess);
        }
    }

    /**
     * On a line with "time=", each match is turned into seconds. For "time=00:01:30.50" that is
     * 0*3600 + 1*60 + 30.5 = 90.5, and progress is 100 * 90.5 / duration. The last match on the
     * line wins and is cached in lastProgress. A line that is empty or has no "time=" returns the
     * cached value unchanged.
     */
    private int parseProgress(String line) {
        Pattern regex = Pattern.compile(timePattern);
        Matcher matcher = regex.matcher(line);
        int progress = 0;
        if (!TextUtils.isEmpty(line) && line.contains("time=")) {

            while (matcher.find()) {
                String matched = matcher.group();

                String hms[] = matched.substring(matched.lastIndexOf('=') + 1).split(":");
                float totalSecond = Float.valueOf(hms[0]) * 3600 + Float.valueOf(hms[1]) * 60 + Float.valueOf(hms[2]);
                progress = (int) (100 * (totalSecond) / duration);
                Log.e("time", "totalSecond:" + totalSecond);
                Log.e("time", "endPos:" + duration);

                // Each match is also sent to reportProgress as raw seconds.
                reportProgress(totalSecond);
            }
            lastProgress = progress;
        } else {
            Log.e("time", "not contain time " + line);
            return lastProgress;
        }
        return progress;
    }

    private void reportProgress(final float value) {

        // Computed as a double from the same seconds value, then logged on the main thread through
        // a Handler on the main Looper. The nested runOnUiThread runs at once, since it is already
        // on the UI thread.
        final double progress = 100.0 * value / duration;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("timeToatal", "progress __" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }


    /**
     * onPreExecute shows a dialog the user cannot cancel. doInBackground builds the output path
     * and command and runs ffmpeg. onPostExecute starts a media scan, closes the dialog and opens
     * SlowSpeedActivity.
     */
    class TrimTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(TrimmingActivity.this);
            progressDialog.setMessage("Please wait. ");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            outputFile = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + getResources().getString(R.string.folder_name);

            // mkdirs also creates the missing parent folder, so the trim subfolder and its parent
            // exist after this check.
            if (!new File(outputFile + "/" + StorageUtils.trimFolder).exists()) {
                new File(outputFile + "/" + StorageUtils.trimFolder).mkdirs();
            }
            File newPath = new File(outputFile);
            Log.e("print", "doInBackground:yes-no " + outputFile);
            if (!newPath.exists()) {
                newPath.mkdirs();
            }
            // The name has the form Trim_<current millis>.mp4 inside the trim subfolder, for
            // example .../Trim_123456.mp4. The doubled slash resolves as a single separator.
            outputFile = newPath.getAbsolutePath() + "/" + StorageUtils.trimFolder
                    + "//" + "Trim"
                    + "_" + System.currentTimeMillis() + ".mp4";

            // -y overwrites any existing output. The two "copy" codecs copy the streams without
            // re-encoding. -ss and -t get leftPos and duration as decimal strings. The binary is
            // run from a fixed absolute path in the app's data folder.
            command = new String[]{"/data/data/forest.slowmotionvideomaker/ffmpeg", "-y", "-i", videoPath, "-vcodec", "copy", "-acodec", "copy", "-ss", "" + leftPos, "-t", "" + duration, outputFile};

            runFfmpeg();
            System.out.println("input = " + command);
            System.out.println("output = " + outputPath);

            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            // The scan adds the new file to the media store. When the scan completes, its callback
            // finishes this activity, separately from starting SlowSpeedActivity below.
            MediaScannerConnection.scanFile(TrimmingActivity.this,
                    new String[]{outputFile}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            finish();
                        }
                    });
            boolean dialogExists = progressDialog != null;
            if (progressDialog.isShowing() & dialogExists) {
                progressDialog.dismiss();
            }
            outputPath = outputFile;
            outputUri = Uri.parse(outputPath);
            // The raw file path is parsed into a Uri and sent as the intent's data.
            Intent intent = new Intent(TrimmingActivity.this, SlowSpeedActivity.class).setData(outputUri);
            startActivity(intent);
        }
    }


    @Override
    public void onVideoPrepared() {

    }

    /**
     * Passed to the trimmer in setupTrimmer. These interfaces and classes declare no methods here.
     */
    public class ProgressCallbackImpl implements OnProgressCallback {

    }

    public interface OnProgressCallback {
    }


    public class CompleteCallbackImpl implements OnCompleteCallback {
    }

    public interface OnCompleteCallback {
    }


    /**
     * Same pattern as the other screens. The container is emptied as soon as the request starts,
     * and the banner is added only once the ad loads.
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
