/*
 * Runs an external ffmpeg executable to turn a trimmed clip into a sped-up or slowed-down MP4,
 * shows its progress as a percentage, then plays the result and offers it for sharing. onCreate
 * reads the clip, trim range, speed, mute mode and audio path from the launching Intent and starts
 * SpeedChangeTask. That task puts an ffmpeg argument array in the shared command field, runs it on
 * a worker thread while parsing ffmpeg's stderr for "time=" values, and on the main thread either
 * shows the finished file or, in mute mode 2, hands the silent intermediate file to MixAudioTask,
 * which muxes in a separate audio track. Once outputPath is set, showResultView wires up a video
 * view, a seek bar and a 100 ms progress ticker, and enables the share buttons. Banner and
 * full-screen ads and a delayed rating dialog run alongside this work.
 */
package forest.slowmotionvideomaker.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.u.securekeys.SecureEnvironment;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.splashexit.activity.StartActivity;
import forest.slowmotionvideomaker.tovideo.MyVideoView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdBannerSize;
import unnamed.AdBannerView;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AppConstants;
import unnamed.FullScreenAd;
import unnamed.PreferenceHelper;
import unnamed.TrimSettings;

/**
 * Acts as its own click, seek-bar and play/pause listener. The fields below are shared between the
 * UI thread and the two background tasks, which run one after the other because MixAudioTask is
 * only started from SpeedChangeTask's onPostExecute.
 */
public class SaveActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MyVideoView.PlayPauseListener {
    public static String appTag = "VAO_MOTION_APPLICATION";
    /**
     * Set to true only in mute mode 2. It makes SpeedChangeTask use runFfmpegSecondPass instead of
     * runFfmpeg, and makes its onPostExecute start MixAudioTask instead of showing the result.
     */
    boolean needsAudioMix = false;
    /**
     * Rebuilt in onClick whenever outputPath is non-empty; the share buttons are only enabled
     * after outputPath has been set.
     */
    Intent shareIntent;
    private ImageView ivThumbnail;
    private String videoPath;
    private LinearLayout homeButton;
    private LinearLayout videoLayout;
    private MyVideoView videoView;
    private ImageView ivShareFacebook, ivShareWhatsapp, ivShareInstagram, ivShareMore;
    /**
     * Last playback position in milliseconds, written by the progress ticker and by
     * onStopTrackingTouch.
     */
    private int currentPosition;
    /**
     * Set by the completion listener so progressRunnable stops reposting itself; cleared in
     * onClick when playback is started again.
     */
    private boolean isCompleted;
    private ImageView ivPlayPause;
    private SeekBar videoSeekBar;
    private TextView tvCurrentTime, tvTotalTime;
    private TextView tvProgress;
    /**
     * Trim start, passed as the -ss value before -i, so ffmpeg seeks the input to this point
     * before decoding.
     */
    private long leftPosition;
    /**
     * Trim length from the Intent, 1000 if the extra is absent. SpeedChangeTask replaces it with
     * the scaled output length, which then serves as the -t limit and as the divisor for every
     * progress percentage.
     */
    private int endPosition;
    /**
     * Path of the finished file; it stays null until a task's onPostExecute sets it.
     */
    private String outputPath;
    private FrameLayout progressLayout;
    /**
     * Reused for several values: first the output folder, then the file the current ffmpeg run
     * writes, and finally the path handed to the media scanner and copied into outputPath.
     */
    private String destinationPath;
    /**
     * Argument array for Runtime.exec; each task overwrites it before running its pass.
     */
    private String[] command;
    private Process process;
    /**
     * inputPath starts as the source clip. In mute mode 2 it is replaced by the silent
     * intermediate file before MixAudioTask reads it.
     */
    private String inputPath, audioPath;
    private SpinKitView spinKit;
    private long duration;
    private FrameLayout adContainer;
    /**
     * Read from the Intent with a default of 0. SpeedChangeTask negates it to get the setpts
     * factor, so -2.0 gives ptsFactor "2.0", which doubles every timestamp.
     */
    private Float speed;
    /**
     * Static, so these filter strings are shared across instances; each SpeedChangeTask run
     * rebuilds both before use.
     */
    private static String ptsFactor, atempoFactor;
    /**
     * METADATA_KEY_HAS_AUDIO result for the input clip, or null when the retriever throws.
     */
    private String hasAudio;
    private String totalTime;
    /**
     * 0 keeps the sound with tempo-matched audio, 1 drops the audio, and 2 drops it and later
     * muxes in the file at audioPath; any other value only shows a toast.
     */
    private int muteMode;
    private FullScreenAd interstitialAd;
    /**
     * Carries the delayed rating dialog; onDestroy clears it so the dialog cannot appear after the
     * activity is gone.
     */
    Handler rateHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Creating the ad must come before the reload, because reloadInterstitialAd only requests
        // an ad for an instance that exists and has not loaded yet.
        loadInterstitialAd(this);
        reloadInterstitialAd();
        // Runs on the main thread 2000 ms after creation, unless onDestroy has removed it first.
        rateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showRateDialog();
            }
        }, 2000);
        homeButton = findViewById(R.id.iv_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home screen, then calls onBackPressed. That call finishes this
                // activity only because the home button is already visible by the time it can be
                // tapped. The ad is shown last, and only if one has loaded.
                startActivityForResult(new Intent(SaveActivity.this, StartActivity.class), 1010);
                onBackPressed();
                showInterstitialAd();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        spinKit = findViewById(R.id.spin_kit);
        tvProgress = findViewById(R.id.txtper);
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd(this, adContainer);
        ivThumbnail = findViewById(R.id.ivImage);
        // speed falls back to 0 and endpos to 1000 when the extras are missing. videopath feeds
        // both the thumbnail and the first ffmpeg input.
        speed = getIntent().getFloatExtra("speed", 0);
        videoPath = getIntent().getStringExtra("videopath");
        inputPath = getIntent().getStringExtra("videopath");

        leftPosition = getIntent().getLongExtra("leftpos", 0);
        endPosition = getIntent().getIntExtra("endpos", 1000);
        duration = getIntent().getLongExtra("duration", 0);
        muteMode = getIntent().getIntExtra("isMute", 0);
        totalTime = getIntent().getStringExtra("totaltime");
        audioPath = getIntent().getStringExtra("audio");

        // Glide loads an image from the video file into the thumbnail view, which is shown while
        // processing runs.
        if (videoPath != null) {
            Glide.with(this)
                    .load(videoPath)
                    .into(ivThumbnail);
        }

        videoLayout = findViewById(R.id.rvVideo);
        videoView = findViewById(R.id.videoView);

        tvCurrentTime = findViewById(R.id.tvDuration1);
        tvTotalTime = findViewById(R.id.tvDuration);
        ivPlayPause = findViewById(R.id.ivPlayPause);
        videoSeekBar = findViewById(R.id.sbVideo);

        ivShareFacebook = findViewById(R.id.ivshare1);
        ivShareFacebook.setOnClickListener(this);
        ivShareWhatsapp = findViewById(R.id.ivshare2);
        ivShareWhatsapp.setOnClickListener(this);
        ivShareInstagram = findViewById(R.id.ivshare3);
        ivShareInstagram.setOnClickListener(this);
        ivShareMore = findViewById(R.id.ivsharemore);
        ivShareMore.setOnClickListener(this);
        // The share buttons stay disabled and the home button hidden until showResultView runs, so
        // nothing can be shared, and back does nothing, before a file exists.
        ivShareFacebook.setEnabled(false);
        ivShareWhatsapp.setEnabled(false);
        ivShareInstagram.setEnabled(false);
        ivShareMore.setEnabled(false);

        homeButton.setVisibility(View.INVISIBLE);
        progressLayout = findViewById(R.id.frmll);

        // Any exception from the retriever is swallowed, leaving hasAudio null; processing
        // continues either way.
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(inputPath);
            hasAudio = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            metaRetriever.release();
        } catch (Exception e) {
        }

        if (outputPath != null) {
            progressLayout.setVisibility(View.GONE);
            showResultView();
        }

        // Starts the ffmpeg pipeline; everything after this point is driven by the tasks'
        // callbacks.
        new SpeedChangeTask().execute();
    }

    /**
     * Builds a standard banner and adds it to the container only after it loads, replacing any
     * earlier child. The removeAllViews after the request clears the container right away.
     */
    private void loadBannerAd(Context context, final FrameLayout adMobView) {
        final AdBannerView bannerView = new AdBannerView(this);
        bannerView.setAdSize(AdBannerSize.STANDARD);
        bannerView.setAdUnitId(SecureEnvironment.getString("admob_banner"));
        bannerView.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adMobView != null) {
                    adMobView.removeAllViews();
                }
                adMobView.addView(bannerView);
            }
        });
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        bannerView.loadAd(adRequest);
        if (adMobView != null) {
            adMobView.removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the home button is invisible, which covers the whole time
        // processing runs. Afterwards it starts StartActivity in a fresh task (CLEAR_TASK drops
        // the current one) and finishes this activity.
        if (homeButton.getVisibility() == View.VISIBLE) {
            Intent homeIntent = new Intent(this, StartActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            super.onBackPressed();
        }
    }

    /**
     * Called on the main thread from a task's onPostExecute once outputPath is set;
     * setupVideoPlayer needs that path.
     */
    private void showResultView() {
        progressLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        homeButton.setVisibility(View.VISIBLE);
        setupVideoPlayer();
        ivShareFacebook.setEnabled(true);
        ivShareWhatsapp.setEnabled(true);
        ivShareInstagram.setEnabled(true);
        ivShareMore.setEnabled(true);
    }

    private void setupVideoPlayer() {
        homeButton.setVisibility(View.VISIBLE);
        videoView.setVideoPath(outputPath);
        videoView.setOnPlayPauseListner(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    // Starts the view at 100 ms rather than 0.
                    mp.seekTo(100);
                    // The seek bar's maximum is 500 ms short of the full duration, so dragging to
                    // the end lands half a second before it.
                    videoSeekBar.setMax(mp.getDuration() - 500);
                    computeSeekPosition(mp.getDuration(), mp.getDuration());
                    tvCurrentTime.setText(formatTime(mp.getCurrentPosition()));
                    tvTotalTime.setText(formatTime(mp.getDuration()));

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
        videoView.setOnClickListener(this);
        ivPlayPause.setOnClickListener(this);
        videoSeekBar.setOnSeekBarChangeListener(this);

        // On completion the ticker is stopped and both labels show the full duration. The play
        // icon then fades in over 500 ms and stays visible, because fillAfter keeps the final
        // alpha.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isCompleted = true;
                progressHandler.removeCallbacks(progressRunnable);
                tvCurrentTime.setText(formatTime(mp.getDuration()));
                tvTotalTime.setText(formatTime(mp.getDuration()));
                if (progressHandler != null && progressRunnable != null) {
                    progressHandler.removeCallbacks(progressRunnable);
                }
                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setDuration(500);
                fadeIn.setFillAfter(true);
                ivPlayPause.startAnimation(fadeIn);
                fadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        ivPlayPause.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whenever the activity leaves the foreground and sets the same ic_pause image that
        // showPauseIcon uses for the paused state.
        videoView.pause();
        ivPlayPause.setImageResource(R.drawable.ic_pause);
    }

    /**
     * Play/pause listener callback: stops the ticker so the bar and labels freeze, then fades the
     * icon in showing ic_pause.
     */
    @Override
    public void showPauseIcon() {
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        ivPlayPause.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationStart(Animation animation) {
                ivPlayPause.setVisibility(View.VISIBLE);
                ivPlayPause.setImageResource(R.drawable.ic_pause);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Restarts the 100 ms ticker, then fades the icon out. onAnimationEnd sets it INVISIBLE, so
     * its visibility matches what is on screen once alpha reaches 0.
     */
    @Override
    public void hidePlayIcon() {
        restartProgressUpdates();
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        fadeOut.setFillAfter(true);
        ivPlayPause.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                ivPlayPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivPlayPause.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Main-thread handler that drives progressRunnable and is cleared in onDestroy.
     */
    private Handler progressHandler = new Handler();
    /**
     * Each run reads the position, updates both labels and the seek bar, then reposts itself 100
     * ms later. Once isCompleted is true it stops reposting, which ends the loop.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isCompleted) {
                currentPosition = videoView.getCurrentPosition();
                // Counts ticks in 100 ms steps.
                elapsedTime = elapsedTime + 100;
                tvCurrentTime.setText(formatTime(videoView.getCurrentPosition()));
                tvTotalTime.setText(formatTime(videoView.getDuration()));
                videoSeekBar.setProgress(currentPosition);
                progressHandler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Removing any pending run first keeps a single chain alive; posting without it would start a
     * second loop and double the update rate.
     */
    public void restartProgressUpdates() {
        try {
            progressHandler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressHandler.postDelayed(progressRunnable, 100);
    }
    private Long elapsedTime = 0L;

    @Override
    public void onClick(View v) {
        // When outputPath is non-empty, the share intent is rebuilt on each click with a video
        // MIME type, the app name plus a store link as text, and the file as the stream.
        if (outputPath != null) {
            if (!outputPath.isEmpty()) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                Uri uri;
                // From API 23 on, a FileProvider content URI under the app's provider authority is
                // used; older versions get a plain file URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    uri = FileProvider.getUriForFile(this, "forest.slowmotionvideomaker.provider", new File(outputPath));
                } else {
                    uri = Uri.fromFile(new File(outputPath));
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
        }
        switch (v.getId()) {
            // Each direct share button restricts the intent to one app package. If that app is
            // absent, startActivity throws, and the catch shows a toast instead.
            case R.id.ivshare1:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivshare2:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivshare3:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivsharemore:
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            // Three views toggle playback. Starting clears isCompleted so the ticker can keep
            // reposting after a replay.
            case R.id.ivPlayPause:
            case R.id.list_item_video_clicker:
            case R.id.videoView:
                if (videoView.isPlaying()) {
                    videoView.pause();

                } else {
                    videoView.start();
                    isCompleted = false;
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The ticker is paused while dragging so it does not move the thumb back under the finger.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seekTo uses the raw progress as milliseconds, matching the bar range set in onPrepared.
        // The ticker resumes only if playback is running.
        progressHandler.removeCallbacks(progressRunnable);
        currentPosition = computeSeekPosition(seekBar.getProgress(), videoView.getDuration());
        videoView.seekTo(seekBar.getProgress());
        if (videoView.isPlaying()) {
            restartProgressUpdates();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Truncates the duration to whole seconds first. For example, progress 5000 with duration
     * 10000 gives 5000/100.0 = 50.0, times 10 = 500.0, cast to 500, times 1000 = 500000.
     */
    public int computeSeekPosition(int progress, int duration) {
        return (int) (progress / 100.0 * (duration / 1000)) * 1000;
    }

    @Override
    public void onDestroy() {
        // Stops playback and removes both handlers' pending work, so no runnable touches views
        // after destruction.
        videoView.stopPlayback();
        progressHandler.removeCallbacks(progressRunnable);
        rateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns "00:00" below one second. Otherwise it splits the time into hours, minutes and
     * seconds: 3725000 ms gives 3725 s, 1 h, (3725 % 3600) / 60 = 2 min, and 3725 − 3600 − 120 = 5
     * s, formatted "01:02:05". With zero hours the result is "mm:ss".
     */
    @SuppressLint("DefaultLocale")
    public String formatTime(long millis) {
        String output;
        if (millis < 1000) {
            return String.format("%02d:%02d", 0, 0);
        }
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds - 3600 * hours - ((seconds - 3600 * hours) / 60) * 60;
        if (hours == 0) {
            output = String.format("%02d:%02d", minutes, seconds);
        } else {
            output = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        return output;
    }

    /**
     * First pass: builds and runs the ffmpeg command on an AsyncTask worker thread, then chooses
     * the next step in onPostExecute on the main thread.
     */
    class SpeedChangeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Output folder on external storage, named by the folder_name string and created if
            // missing.
            destinationPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + getResources().getString(R.string.folder_name);
            File dir = new File(destinationPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // String concatenation of the negated double yields, for example, "2.0" for speed
            // -2.0.
            ptsFactor = "" + (Double.parseDouble(String.valueOf(speed))) * -1d;
            // The audio tempo is the inverse of that multiplier, so sound and picture stay in step.
            // atempo takes nothing below 0.5, so a larger multiplier chains halving steps: -2.0
            // gives "0.5" and -3.0 gives "0.5,atempo=0.666...".
            double stretch = -speed;
            atempoFactor = "";
            while (stretch > 2) {
                atempoFactor += "0.5,atempo=";
                stretch /= 2;
            }
            // The last factor is appended as a double, so a stretch of exactly 1.0 gives "1.0".
            atempoFactor += 1 / stretch;
            // scales the end position by the negated speed factor
            float outputSeconds = endPosition * -speed + 2;
            // Truncated to whole seconds: endPosition 10 and speed -2.0 give 10 × 2 + 2 = 22.0, so
            // 22. The added 2 leaves slack beyond the scaled length.
            endPosition = (int) outputSeconds;
            // Mode 0 is a single pass. The filter graph stretches the video timestamps and the
            // audio tempo together, and -t caps the output at the scaled length.
            if (muteMode == 0) {
                destinationPath = dir.getAbsolutePath() + "/" + "Mix_" + System.currentTimeMillis() + ".mp4";

                String filterGraph = "setpts=" + ptsFactor + "*PTS;atempo=" + atempoFactor;
                command = new String[]{
                        "/data/data/forest.slowmotionvideomaker/ffmpeg",
                        "-y",
                        "-ss",
                        String.valueOf(leftPosition),
                        "-i",
                        inputPath,
                        "-filter_complex", filterGraph,
                        "-strict",
                        "experimental",
                        "-q:v", "4",
                        "-shortest",
                        "-y",
                        "-t", endPosition + "",
                        destinationPath
                };
            } else if (muteMode == 1) {
                // Mode 1 drops the audio (-an) and re-encodes the video as MPEG-4 at 2097k and 60
                // fps, timestamped so repeated runs do not collide.
                destinationPath = dir.getAbsolutePath() + "/" + "Mix_" + System.currentTimeMillis() + ".mp4";
                String videoFilter = "setpts=" + ptsFactor + "*PTS";
                command = new String[]{
                        "/data/data/forest.slowmotionvideomaker/ffmpeg",
                        "-y",
                        "-ss",
                        String.valueOf(leftPosition),
                        "-i",
                        inputPath,
                        "-an",
                        "-filter:v",
                        videoFilter,
                        "-b",
                        "2097k",
                        "-r",
                        "60",
                        "-vcodec",
                        "mpeg4",
                        "-t", endPosition + "",
                        destinationPath
                };
            } else if (muteMode == 2) {
                // Mode 2 writes the same silent video into the temp subfolder, which is created
                // here, as an intermediate that MixAudioTask later gives a soundtrack.
                needsAudioMix = true;
                destinationPath = dir.getAbsolutePath() + "/" + AppConstants.tempFolder + "//" + "Mix_" + System.currentTimeMillis() + ".mp4";
                new File(dir, AppConstants.tempFolder).mkdirs();
                String videoFilter = "setpts=" + ptsFactor + "*PTS";
                command = new String[]{
                        "/data/data/forest.slowmotionvideomaker/ffmpeg",
                        "-y",
                        "-ss",
                        String.valueOf(leftPosition),
                        "-i",
                        inputPath,
                        "-an",
                        "-filter:v",
                        videoFilter,
                        "-b",
                        "2097k",
                        "-r",
                        "60",
                        "-vcodec",
                        "mpeg4",
                        "-t", endPosition + "",
                        destinationPath
                };
            } else {
                Toast.makeText(SaveActivity.this, "select options", Toast.LENGTH_SHORT).show();
            }
            // Both runners block this worker thread until ffmpeg exits. Mode 2 uses
            // runFfmpegSecondPass so its progress fills the first half of the merged percentage.
            if (needsAudioMix == false) {
                runFfmpeg();
            } else runFfmpegSecondPass();
            System.out.println("input = " + command);
            System.out.println("output = " + outputPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Passes the new file to the media scanner so it is indexed in the device's media
            // store; the completion callback does nothing.
            MediaScannerConnection.scanFile(SaveActivity.this,
                    new String[]{destinationPath},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            if (needsAudioMix == false) {
                outputPath = destinationPath;
                progressLayout.setVisibility(View.GONE);
                showResultView();
                // Deletes the direct entries of the temp folder; nested folders are not walked.
                File file = new File(AppConstants.basePath + AppConstants.appFolder + "/" + AppConstants.tempFolder);
                if (file.isDirectory()) {
                    String[] children = file.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(file, children[i]).delete();
                    }
                }
            } else {
                // The silent intermediate becomes the video input of the mixing pass.
                inputPath = destinationPath;
                new MixAudioTask().execute();

            }
        }
    }

    /**
     * Second pass, run only in mute mode 2: puts the audio file at audioPath under the
     * speed-changed silent video.
     */
    class MixAudioTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            destinationPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/" + getResources().getString(R.string.folder_name);
            File dir = new File(destinationPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The mixed file is written directly in the output folder rather than in the temp
            // subfolder.
            destinationPath = dir.getAbsolutePath() + "/" + "Mix_" + System.currentTimeMillis() + ".mp4";
            // The -ss and -t before the second -i trim the audio input to TrimSettings.audioOffset
            // and audioLength. The -map options take video from input 0 and audio from input 1.
            // Video is copied without re-encoding, audio is encoded as AAC, and the final -t caps
            // the length at the scaled endPosition.
            command = new String[]{
                    "/data/data/forest.slowmotionvideomaker/ffmpeg",
                    "-y",
                    "-i",
                    inputPath,
                    "-ss",
                    String.valueOf(TrimSettings.audioOffset),
                    "-t",
                    String.valueOf(TrimSettings.audioLength),
                    "-i",
                    audioPath,
                    "-c:v",
                    "copy",
                    "-c:a",
                    "aac",
                    "-strict",
                    "-2",
                    "-map",
                    "0:v:0",
                    "-map",
                    "1:a:0",
                    "-t", endPosition + "",
                    destinationPath
            };

            // By now the first pass has set mergeStage to 1, so this run reports 50–100%.
            runFfmpegSecondPass();
            System.out.println("input = " + command);
            System.out.println("output = " + outputPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            MediaScannerConnection.scanFile(SaveActivity.this,
                    new String[]{destinationPath},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

            outputPath = destinationPath;
            progressLayout.setVisibility(View.GONE);
            showResultView();
            // Same cleanup as the first pass: removes the direct entries of the temp folder once
            // the mixed file exists.
            File file = new File(AppConstants.basePath + AppConstants.appFolder + "/" + AppConstants.tempFolder);
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }
        }
    }

    /**
     * Starts the process, drains its stderr line by line until end of stream, and repeats until
     * exitValue reports that it has ended. The destroy in finally runs on both success and
     * IOException.
     */
    private void runFfmpeg() {
        try {
            process = Runtime.getRuntime().exec(command);

            while (!isProcessDone(process)) {

                BufferedReader input = new BufferedReader(new InputStreamReader(process.getErrorStream()));

                String line;

                while ((line = input.readLine()) != null) {
                    parseFirstPassProgress(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            destroyProcess(process);
        }
    }

    /**
     * Same loop as runFfmpeg, but progress goes through showMergeProgress. mergeStage is always
     * set to 1 afterwards, so the next call of this method reports the upper half.
     */
    private void runFfmpegSecondPass() {
        try {
            process = Runtime.getRuntime().exec(command);

            while (!isProcessDone(process)) {

                BufferedReader input = new BufferedReader(new InputStreamReader(process.getErrorStream()));

                String line;

                while ((line = input.readLine()) != null) {
                    parseSecondPassProgress(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            destroyProcess(process);
            mergeStage = 1;
        }

    }

    // matches the "time=hh:mm:ss.xx" progress field in ffmpeg's output
    String timeRegex = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    /**
     * Last computed percentage, returned for lines that carry no time field.
     */
    private int lastProgress = 0;
    /**
     * 0 during the first pass of mode 2 and 1 after it; only showMergeProgress reads it.
     */
    private int mergeStage = 0;

    /**
     * Does nothing for a null process, so the finally blocks are fine even when exec threw before
     * assigning.
     */
    public static void destroyProcess(Process p) {
        if (p != null) {
            p.destroy();
        }
    }

    /**
     * A null process counts as finished. exitValue throws IllegalThreadStateException while the
     * process is still running, which maps to false.
     */
    public static boolean isProcessDone(Process p) {
        if (p == null) {
            return true;
        }
        try {
            p.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    /**
     * Converts each hh:mm:ss.xx match to seconds: "time=00:01:05.50" gives 0 + 60 + 5.5 = 65.5 s,
     * and with endPosition 131 that is 50%. Lines without the field return the previous value.
     */
    private int parseFirstPassProgress(String line) {
        float timeSec = 0L;
        int progress = 0;
        Pattern durTimePattern = Pattern.compile(timeRegex);
        Matcher matcher = durTimePattern.matcher(line);
        if (!TextUtils.isEmpty(line) && line.contains("time=")) {
            while (matcher.find()) {
                String outTimeCurrent = matcher.group();
                // Keeps only the text after "=", so the split sees a plain clock value.
                String newOutTimeCurrent = outTimeCurrent.substring(outTimeCurrent.lastIndexOf('=') + 1);
                String[] timeArray = newOutTimeCurrent.split(":");

                timeSec = (Float.valueOf(timeArray[0]) * 3600 + Float.valueOf(timeArray[1]) * 60 + Float.valueOf(timeArray[2]));
                progress = (int) ((100 * timeSec) / endPosition);
                showProgressPercent(timeSec);
            }
            lastProgress = progress;
            return progress;
        } else {

            return lastProgress;
        }
    }

    /**
     * Shown only while the "isRate" preference is false. Rating or Never sets it; Later and the
     * close icon only dismiss, so the dialog comes back on a later visit.
     */
    private void showRateDialog() {
        if (!PreferenceHelper.getBoolean(SaveActivity.this, "isRate")) {
            Dialog d = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            d.setCancelable(false);
            d.setCanceledOnTouchOutside(false);
            // Full-screen window with a transparent background, so layout_rate supplies all the
            // visuals.
            d.getWindow().setLayout(width, height);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            d.setContentView(R.layout.layout_rate);
            ImageView ivRateCancel = d.findViewById(R.id.icRateClose);
            ivRateCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceHelper.rateDialogHandled = true;
                    d.dismiss();
                }
            });
            final ImageView ivRateOk = d.findViewById(R.id.ivRate);
            ivRateOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayStore();
                    PreferenceHelper.rateDialogHandled = true;
                    PreferenceHelper.putBoolean(SaveActivity.this, "isRate", true);
                    d.dismiss();
                }
            });
            TextView txtLater = d.findViewById(R.id.txtLater);
            txtLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            TextView txtNever = d.findViewById(R.id.txtNever);
            txtNever.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceHelper.rateDialogHandled = true;
                    PreferenceHelper.putBoolean(SaveActivity.this, "isRate", true);
                    d.dismiss();
                }
            });
            final ImageView ivStar1 = d.findViewById(R.id.ivStar1);
            final ImageView ivStar2 = d.findViewById(R.id.ivStar2);
            final ImageView ivStar3 = d.findViewById(R.id.ivStar3);
            final ImageView ivStar4 = d.findViewById(R.id.ivStar4);
            final ImageView ivStar5 = d.findViewById(R.id.ivStar5);
            // Stars only change images: tapping star n fills stars 1 to n and blanks the rest. The
            // choice is neither stored nor sent.
            ivStar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStar1.setImageResource(R.drawable.ic_star_fill);
                    ivStar2.setImageResource(R.drawable.ic_star_blank);
                    ivStar3.setImageResource(R.drawable.ic_star_blank);
                    ivStar4.setImageResource(R.drawable.ic_star_blank);
                    ivStar5.setImageResource(R.drawable.ic_star_blank);
                }
            });
            ivStar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStar1.setImageResource(R.drawable.ic_star_fill);
                    ivStar2.setImageResource(R.drawable.ic_star_fill);
                    ivStar3.setImageResource(R.drawable.ic_star_blank);
                    ivStar4.setImageResource(R.drawable.ic_star_blank);
                    ivStar5.setImageResource(R.drawable.ic_star_blank);
                }
            });
            ivStar3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStar1.setImageResource(R.drawable.ic_star_fill);
                    ivStar2.setImageResource(R.drawable.ic_star_fill);
                    ivStar3.setImageResource(R.drawable.ic_star_fill);
                    ivStar4.setImageResource(R.drawable.ic_star_blank);
                    ivStar5.setImageResource(R.drawable.ic_star_blank);
                }
            });
            ivStar4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStar1.setImageResource(R.drawable.ic_star_fill);
                    ivStar2.setImageResource(R.drawable.ic_star_fill);
                    ivStar3.setImageResource(R.drawable.ic_star_fill);
                    ivStar4.setImageResource(R.drawable.ic_star_fill);
                    ivStar5.setImageResource(R.drawable.ic_star_blank);
                }
            });
            ivStar5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStar1.setImageResource(R.drawable.ic_star_fill);
                    ivStar2.setImageResource(R.drawable.ic_star_fill);
                    ivStar3.setImageResource(R.drawable.ic_star_fill);
                    ivStar4.setImageResource(R.drawable.ic_star_fill);
                    ivStar5.setImageResource(R.drawable.ic_star_fill);
                }
            });
            d.show();
        }
    }

    /**
     * Opens this package's store page through the market scheme; if no app handles it, the catch
     * shows a toast instead.
     */
    public void openPlayStore() {
        final Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SaveActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressPercent(final float timeSec) {
        // Called from the worker thread reading ffmpeg output, so the label update is posted to
        // the main looper. For example, timeSec 11 with endPosition 22 shows 50%.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final double percent = timeSec * 100.0 / endPosition;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvProgress.setText("Creating Video... " + (int) percent + "%");
                    }
                });
            }
        });
    }

    /**
     * Parses the same way as parseFirstPassProgress, but each match goes to showMergeProgress. The
     * returned value still uses the full 0–100 scale against endPosition.
     */
    private int parseSecondPassProgress(String line) {
        float timeSec = 0L;
        int progress = 0;
        Pattern durTimePattern = Pattern.compile(timeRegex);
        Matcher matcher = durTimePattern.matcher(line);
        if (!TextUtils.isEmpty(line) && line.contains("time=")) {
            while (matcher.find()) {
                String outTimeCurrent = matcher.group();
                String newOutTimeCurrent = outTimeCurrent.substring(outTimeCurrent.lastIndexOf('=') + 1);
                String[] timeArray = newOutTimeCurrent.split(":");
                timeSec = (Float.valueOf(timeArray[0]) * 3600 + Float.valueOf(timeArray[1]) * 60 + Float.valueOf(timeArray[2]));
                progress = (int) ((100 * timeSec) / endPosition);
                showMergeProgress(timeSec);
            }
            lastProgress = progress;
            return progress;
        } else {
            return lastProgress;
        }
    }

    // each of the two passes accounts for half of the shown percentage
    private void showMergeProgress(final float timeSec) {
        // Stage 0 maps a pass onto 0–50% and stage 1 onto 50–100%: timeSec 11 of endPosition 22
        // reads 25% in stage 0 and 75% in stage 1.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final double percent = timeSec * 50.0 / endPosition;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mergeStage == 0) {
                            tvProgress.setText("Creating Video... " + (int) percent + "%");
                        } else tvProgress.setText("Creating Video... " + (int) (percent + 50) + "%");
                    }
                });
            }
        });
    }

    /**
     * Creates a new full-screen ad unless one is already loaded. Closing the ad triggers a fresh
     * request, so another can be ready for the next show.
     */
    private void loadInterstitialAd(Context context) {
        if (interstitialAd != null && interstitialAd.isLoaded())
            return;
        interstitialAd = new FullScreenAd(context);
        interstitialAd.setAdUnitId(SecureEnvironment.getString("admob_inter"));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                reloadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Requests an ad only when an instance exists and has not loaded yet, so a loaded ad is not
     * replaced.
     */
    private void reloadInterstitialAd() {
        if (interstitialAd != null && !(interstitialAd.isLoaded())) {
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the ad only if it has loaded; otherwise the call does nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
