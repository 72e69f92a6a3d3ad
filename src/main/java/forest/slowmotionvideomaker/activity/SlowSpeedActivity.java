/*
 * Lets the user preview a video from the launching intent's data at a chosen slow speed, trim a
 * time range on it, pick an audio mode (keep original sound, mute, or add a separate track), and
 * then hand these settings to SaveActivity. onCreate wires the views and click handlers and calls
 * initVideo. Once the VideoView prepares, initVideo keeps its MediaPlayer for speed and volume
 * changes and builds the range bars through setupRangeBars. The speed slider, range bars and audio
 * slice bar write into fields of this activity and into the static fields of SelectedAudio and
 * TrimSettings. The create control reads those values back when building the SaveActivity intent.
 * ProgressHandler runs a 50 ms polling loop during preview playback that stops at the end of the
 * selected range.
 */
package forest.slowmotionvideomaker.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.VideoView;

import com.u.securekeys.SecureEnvironment;

import forest.slowmotionvideomaker.R;
import forest.slowmotionvideomaker.audiofile.SelectAudio;
import forest.slowmotionvideomaker.tovideo.AudioSliceSeekBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.AdBannerSize;
import unnamed.AdBannerView;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AudioRange;
import unnamed.FullScreenAd;
import unnamed.SelectedAudio;
import unnamed.TrimSettings;
import unnamed.VideoRangeSeekBar;

/**
 * 选择视频的播放速度并可添加音频
 */
@SuppressWarnings("all")
public class SlowSpeedActivity extends AppCompatActivity {

    /**
     * Create control. The Original and Mute choices show it, as does a successful audio pick;
     * clicking it opens SaveActivity. It is looked up after initVideo and after the listeners that
     * refer to it are registered, and those listeners only read it when clicked.
     */
    LinearLayout toolbarLayout;
    int screenWidth;
    int screenHeight;
    /**
     * Selected video range in milliseconds. The range listener keeps it equal to
     * startPosition/endMs, and a later prepare passes it back to setupRangeBars to rebuild the
     * bars.
     */
    int rangeStart;
    int rangeEnd;
    /**
     * startRangeBar is the one the user drags. endRangeBar is disabled and only shows playback
     * progress, its max thumb following the current position.
     */
    VideoRangeSeekBar<Integer> startRangeBar;
    VideoRangeSeekBar<Integer> endRangeBar;
    long endMs;
    VideoView videoView;
    Uri videoUri;
    private Uri intentUri;
    long startPosition;
    Button playButton;
    private TextView fileNameText;
    private LinearLayout backLayout;
    ImageView playPauseImage;
    /**
     * True until the first onPrepared, which sets every range field to the full video length;
     * later prepares restore the saved range instead.
     */
    boolean firstLoad = false;
    public int videoDuration;
    /**
     * 1.0 means normal speed, and the create control then refuses to continue. Slow speeds are
     * stored as negative values (-1.5 to -4.0) whose magnitude is the slowdown sent to
     * SaveActivity.
     */
    float playbackSpeed = 1.0F;
    /**
     * Preview rate handed to MediaPlayer while playbackSpeed is below 1.0, because setSpeed cannot
     * take the negative playbackSpeed values; for example progress 60..79 previews at 0.8.
     */
    float slowFactor;
    /**
     * Player behind the VideoView, captured in onPrepared; it stays null until then, so the speed
     * and volume handlers check it first.
     */
    MediaPlayer videoMediaPlayer;
    SeekBar speedSeekBar;

    /**
     * 音频滑块
     */
    private AudioSliceSeekBar audioSeekBar;
    /**
     * Length of the chosen audio slice in whole seconds, truncated by integer division.
     */
    private int audioSeconds;
    /**
     * 静音按钮
     */
    Button muteRadioButton;
    /**
     * 录制视频的音频播放
     */
    Button audioRadioButton;
    /**
     * 增加音频播放
     */
    private Button addButton;
    /**
     * 是否显示音频的滑块
     */
    private LinearLayout audioSelectLayout;
    /**
     * 音频名称
     */
    private TextView audioNameText;
    /**
     * 音频开始播放的时间
     */
    private TextView audioStartText;
    /**
     * 音频结束播放的时间
     */
    private TextView audioEndText;
    private Handler uiHandler;
    /**
     * 音频播放器
     */
    MediaPlayer audioPlayer;
    /**
     * 从其他的地方增加音频文件
     */
    private Button otherAddButton;
    /**
     * 关闭音频的条形布局
     */
    private Button closeButton;
    /**
     * 最大进度
     */
    private double maxProgress = 100;
    /**
     * 更新当前播放的时间
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            updateTimeDisplay();
        }
    };
    private FullScreenAd interstitialAd;
    /**
     * Expected output length in milliseconds, computed from the range span and the speed when
     * create is clicked.
     */
    private long scaledDuration;
    private double progressValue = 0.0D;
    /**
     * Bounds used by the duration calculation and by updateTimeDisplay. Nothing here changes
     * rangeMinMs from 0, and totalDuration is set to the full video duration on first prepare.
     */
    private long rangeMinMs = 0L;
    private long totalDuration;
    private Handler saveHandler;
    /**
     * 当前播放的时间显示
     */
    private TextView currentTimeText;
    /**
     * Polls during preview playback to move the progress bar and stop at the range end.
     */
    private ProgressHandler progressHandler = new ProgressHandler();
    /**
     * Audio slice start and end in milliseconds, written by the audio slice bar listener and read
     * when create is clicked.
     */
    private AudioRange trimState = new AudioRange();
    private boolean initialized;
    private String lastTimeText = "0";
    /**
     * Audio mode passed as "isMute": 0 keeps the original sound, 1 mutes it, 2 uses the added
     * track.
     */
    private int muteMode;
    private String videoPath;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // Keeps the display on while this screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_slowspeed);
        // 初始化大弹窗广告
        initInterstitialAd(this);
        loadInterstitialAd();
        // The same URI is used for playback, the displayed file name and the "videopath" extra.
        intentUri = getIntent().getData();
        videoUri = intentUri;
        // 显示一个banner
        loadBannerAd(this, findViewById(R.id.adMobView));
        lastTimeText = "0";
        uiHandler = new Handler();
        initialized = false;
        muteMode = 0;
        // getWidth/getHeight on Display report the window size in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        videoView = findViewById(R.id.video_view);
        playButton = findViewById(R.id.videoplaybtn);
        // 文件名称
        fileNameText = findViewById(R.id.textfilename);
        backLayout = findViewById(R.id.btn_back);
        // 静音按钮
        muteRadioButton = findViewById(R.id.radio_with_mute);
        // 保留原视频音频的按钮
        audioRadioButton = findViewById(R.id.radio_with_audio);
        // 关闭按钮
        closeButton = findViewById(R.id.imgbtn_close);
        // 加载音频按钮
        addButton = findViewById(R.id.imgbtn_add);
        // 选择其他的音频
        otherAddButton = findViewById(R.id.imgbtn_otheradd);
        // 选择的音频滑动
        audioSeekBar = findViewById(R.id.audioSeekBar);
        // 音频选择布局
        audioSelectLayout = findViewById(R.id.lnr_audio_select);
        // 音频开始时间
        audioStartText = findViewById(R.id.tvStartAudio);
        // 音频结束时间
        audioEndText = findViewById(R.id.tvEndAudio);
        // 音频名称显示
        audioNameText = findViewById(R.id.audio_name);
        playPauseImage = findViewById(R.id.playpause);
        // The concatenation yields "null" if the intent carried no data. The name shown is the
        // text after the last '/', or the whole string when there is none, because lastIndexOf
        // then returns -1.
        videoPath = "" + videoUri;
        fileNameText.setText(videoPath.substring(videoPath.lastIndexOf("/") + 1));
        fileNameText.setSelected(true);
        // 返回上一个界面
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 其他的音频选择
        otherAddButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SlowSpeedActivity.this, SelectAudio.class);
                // Request code 102 is handled in onActivityResult, which loads the picked track
                // only when SelectedAudio.selected is 1.
                startActivityForResult(intent, 102);
            }
        });
        // 关闭音频布局
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                audioSelectLayout.setVisibility(View.GONE);
                // Clears the shared selection so the save screen gets no added audio, and hides
                // create until Original or Mute is chosen. The player is stopped if it is playing,
                // and released.
                SelectedAudio.selected = 0;
                toolbarLayout.setVisibility(View.GONE);
                SelectedAudio.path = "";
                // 如果音频在播放
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
                if (audioPlayer != null) {
                    audioPlayer.release();
                    audioPlayer = null;
                }
            }
        });
        // 添加音频按钮
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks added-audio mode and highlights this button before opening the picker. If
                // the picker returns without a selection, the mode stays 2 even though no track is
                // loaded.
                muteMode = 2;
                addButton.setBackground(getResources().getDrawable(R.drawable.bgg));
                muteRadioButton.setBackground(getResources().getDrawable(R.drawable.bgb));
                audioRadioButton.setBackground(getResources().getDrawable(R.drawable.bgb));
                Intent intent = new Intent(SlowSpeedActivity.this, SelectAudio.class);
                startActivityForResult(intent, 102);
                // 显示插页广告
                showInterstitialAd();
            }
        });
        // setPlaybackParams exists only from API 23, so without it there is no play button; the
        // slider handlers also skip speed changes below 23.
        if (VERSION.SDK_INT >= 23) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        // 使用原视频的音频
        audioRadioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                audioSelectLayout.setVisibility(View.GONE);
                audioRadioButton.setBackground(getResources().getDrawable(R.drawable.bgg));
                muteRadioButton.setBackground(getResources().getDrawable(R.drawable.bgb));
                addButton.setBackground(getResources().getDrawable(R.drawable.bgb));
                // Keeps the original sound. The volume change affects only the preview player; the
                // saved output follows the "isMute" extra.
                muteMode = 0;
                toolbarLayout.setVisibility(View.VISIBLE);
                if (videoMediaPlayer != null) {
                    videoMediaPlayer.setVolume(1.0F, 1.0F);
                }
            }
        });
        // 是否播放视频的音频
        muteRadioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                audioSelectLayout.setVisibility(View.GONE);
                muteRadioButton.setBackground(getResources().getDrawable(R.drawable.bgg));
                audioRadioButton.setBackground(getResources().getDrawable(R.drawable.bgb));
                addButton.setBackground(getResources().getDrawable(R.drawable.bgb));
                // Mute mode silences only the preview here; SaveActivity receives 1 through
                // "isMute".
                muteMode = 1;
                toolbarLayout.setVisibility(View.VISIBLE);
                if (videoMediaPlayer != null) {
                    videoMediaPlayer.setVolume(0.0F, 0.0F);
                }
            }
        });
        firstLoad = true;
        initVideo();
        speedSeekBar = findViewById(R.id.speed_seek);
        // 创建视频的按钮
        toolbarLayout = findViewById(R.id.toolbar_create);
        speedSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (VERSION.SDK_INT < 23) {
                    return;
                }
                // Both branches do the same thing on API 23+: a playing preview is stopped through
                // togglePlayback, which also rewinds it to the range start before the speed
                // changes.
                if (playbackSpeed >= 1.0F) {
                    if (videoView.isPlaying()) {
                        togglePlayback();
                        return;
                    }
                } else if (videoView.isPlaying()) {
                    togglePlayback();
                }
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Snaps the slider to a multiple of 5, rounding a remainder of 3 or 4 up. For
                // example 83 becomes 85 and 82 becomes 80. getProgress below then reads the
                // snapped value.
                int remainder = bar.getProgress() % 5;
                if (remainder >= 3) {
                    speedSeekBar.setProgress(bar.getProgress() - remainder + 5);
                } else {
                    speedSeekBar.setProgress(bar.getProgress() - remainder);
                }
                // Maps snapped progress to a speed band: 100 is normal; 80-95 gives -1.5/0.9;
                // 60-75 gives -2.0/0.8; 40-55 gives -2.5/0.7; 20-35 gives -3.0/0.6; 0-15 gives
                // -4.0/0.5. At 100, slowFactor keeps its previous value, but it is unused while
                // playbackSpeed is 1.0.
                if (bar.getProgress() == 100) {
                    playbackSpeed = 1.0F;
                }
                if (bar.getProgress() < 100 && bar.getProgress() >= 80) {
                    playbackSpeed = -1.5F;
                    slowFactor = 0.9F;
                }
                if (bar.getProgress() < 80 && bar.getProgress() >= 60) {
                    playbackSpeed = -2.0F;
                    slowFactor = 0.8F;
                }
                if (bar.getProgress() < 60 && bar.getProgress() >= 40) {
                    playbackSpeed = -2.5F;
                    slowFactor = 0.7F;
                }
                if (bar.getProgress() < 40 && bar.getProgress() >= 20) {
                    playbackSpeed = -3.0F;
                    slowFactor = 0.6F;
                }
                if (bar.getProgress() < 20 && bar.getProgress() >= 0) {
                    playbackSpeed = -4.0F;
                    slowFactor = 0.5F;
                }
                // The preview is paused before and after the new speed is applied, so a speed
                // change never leaves it playing. The user restarts it from the range start with
                // the play button.
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                if (VERSION.SDK_INT >= 23) {
                    try {
                        // 设置播放器的播放速度
                        if (videoMediaPlayer != null) {
                            if (playbackSpeed >= 1.0F) {
                                videoMediaPlayer.setPlaybackParams(videoMediaPlayer.getPlaybackParams().setSpeed(playbackSpeed));
                            } else {
                                videoMediaPlayer.setPlaybackParams(videoMediaPlayer.getPlaybackParams().setSpeed(slowFactor));
                            }
                            videoView.pause();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        toolbarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the audio slice from milliseconds to whole seconds for TrimSettings.
                // For example, left 5000 and right 35500 give an offset of 5 and a length of 30.
                int trimStart = trimState.getStart() / 1000;
                int trimEnd = trimState.getEnd() / 1000;
                if (audioSeekBar != null) {
                    int leftProgress = audioSeekBar.getLeftProgress();
                    int rightProgress = audioSeekBar.getRightProgress();
                    audioSeconds = (rightProgress - leftProgress) / 1000;
                    int leftSeconds = leftProgress / 1000;
                    TrimSettings.audioStart = trimStart;
                    TrimSettings.audioEnd = trimEnd;
                    TrimSettings.audioOffset = leftSeconds;
                    TrimSettings.audioLength = audioSeconds;
                }
                // For slow speeds the span is multiplied by the magnitude: a 10000 ms span at -2.0
                // gives 20000. A speed above 1.0 would divide instead, but the slider never
                // produces one.
                if (playbackSpeed != 1.0F) {
                    long span = totalDuration - rangeMinMs;
                    if (playbackSpeed > 1.0F) {
                        scaledDuration = (long) (span / playbackSpeed);
                    } else if (playbackSpeed < 1.0F) {
                        scaledDuration = (long) (span * (playbackSpeed * -1.0F));
                    } else {
                        scaledDuration = span;
                    }
                    playButton.setBackgroundResource(R.drawable.ic_playy);
                    videoView.pause();
                    // "leftpos" is the range start in seconds, and "endpos" is the range length in
                    // seconds, not its end. For example, startPosition 2000 and endMs 12500 give 2
                    // and 10. The result of request 10 is handled in onActivityResult.
                    long startSeconds = startPosition / 1000L;
                    int endPos = (int) ((endMs - startPosition) / 1000L);
                    Intent intent = new Intent(SlowSpeedActivity.this, SaveActivity.class);
                    intent.putExtra("videopath", "" + videoUri);
                    intent.putExtra("leftpos", startSeconds);
                    intent.putExtra("endpos", endPos);
                    intent.putExtra("speed", playbackSpeed);
                    intent.putExtra("isMute", muteMode);
                    intent.putExtra("audio", SelectedAudio.path);
                    startActivityForResult(intent, 10);
                    showInterstitialAd();
                    saveHandler = new Handler();
                } else {
                    showNoSpeedDialog();
                }
            }
        });
    }

    /**
     * Starting always seeks to the range start first, so playback never resumes mid-range. The
     * progress bar's max is moved to the current position before the ProgressHandler loop is
     * started. Pausing also rewinds to the range start.
     */
    private void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.seekTo(startRangeBar.getSelectedMinValue());
            playButton.setBackgroundResource(R.drawable.ic_playy);
            endRangeBar.setVisibility(View.INVISIBLE);
        } else {
            videoView.seekTo(startRangeBar.getSelectedMinValue());
            videoView.start();
            endRangeBar.setSelectedMaxValue(videoView.getCurrentPosition());
            progressHandler.scheduleUpdate();
            playButton.setBackgroundResource(R.drawable.ic_pause);
            endRangeBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the VideoView callbacks. Only setVideoURI starts loading; the range bars are built
     * once onPrepared runs.
     */
    public void initVideo() {
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // The current speed is reapplied on every prepare, so a re-prepared player keeps
                // the chosen preview rate.
                videoMediaPlayer = player;
                if (VERSION.SDK_INT >= 23 && videoMediaPlayer != null) {
                    if (playbackSpeed >= 1.0F) {
                        videoMediaPlayer.setPlaybackParams(videoMediaPlayer.getPlaybackParams().setSpeed(playbackSpeed));
                    } else {
                        videoMediaPlayer.setPlaybackParams(videoMediaPlayer.getPlaybackParams().setSpeed(slowFactor));
                    }
                }
                // The first prepare covers the whole video: for a 12000 ms clip, rangeEnd, endMs,
                // totalDuration and maxProgress all become 12000. The start/pause pair followed by
                // seekTo(600) leaves the view paused 600 ms in.
                if (firstLoad) {
                    rangeStart = 0;
                    firstLoad = false;
                    rangeEnd = player.getDuration();
                    videoDuration = player.getDuration();
                    endMs = videoDuration;
                    startPosition = 0L;
                    totalDuration = videoDuration;
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(600);
                    maxProgress = videoDuration;
                    setupRangeBars(0, videoDuration);
                } else {
                    // Later prepares rebuild the bars with the previously selected range and park
                    // the paused view at its start.
                    setupRangeBars(rangeStart, rangeEnd);
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(rangeStart);
                }
            }
        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // Returning false lets MediaPlayer go on to call the completion listener, which
                // resets the play icon.
                return false;
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                togglePlayback();
            }
        });
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Only the icon is reset; the position is left wherever playback ended.
                playButton.setBackgroundResource(R.drawable.ic_playy);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (audioPlayer != null) {
            // The field is not set to null here, since the activity is being destroyed.
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showNoSpeedDialog() {
        Builder dialog = new Builder(this);
        dialog.setTitle("Info");
        dialog.setMessage("You have not apply Speed.");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.create().show();
    }

    /**
     * Both bars always span 0..videoDuration. rangeMin and rangeMax only place the thumbs. Any old
     * bars in range_bars are removed first, so repeated prepares do not stack them.
     */
    public void setupRangeBars(int rangeMin, int rangeMax) {
        startRangeBar = new VideoRangeSeekBar<Integer>(0, videoDuration, this);
        endRangeBar = new VideoRangeSeekBar<Integer>(0, videoDuration, this);
        ((ViewGroup) findViewById(R.id.range_bars)).removeAllViews();
        ((ViewGroup) findViewById(R.id.range_bars)).addView(startRangeBar);
        ((ViewGroup) findViewById(R.id.range_bars)).addView(endRangeBar);
        startRangeBar.setOnRangeSeekBarChangeListener(new VideoRangeSeekBar.OnRangeChangeListener<Integer>() {
            @Override
            public void onRangeChanged(VideoRangeSeekBar<?> bar, Integer minValue, Integer maxValue, boolean fromUser) {
                int span;
                // Any range change stops the preview, because the playback loop compares against
                // the old range.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.ic_playy);
                }
                // Only one thumb is treated as moved. If the max stayed at rangeEnd, the min moved
                // and is pulled back to keep at least 1000 ms: max 8000 with min 7500 becomes min
                // 7000. The preview seeks to the moved thumb. If both values differ from the
                // stored range, no clamp or seek happens.
                if (rangeEnd == maxValue) {
                    span = maxValue - minValue;
                    if (span <= 1000) {
                        minValue = maxValue - 1000;
                    }
                    videoView.seekTo(minValue);
                } else if (rangeStart == minValue) {
                    span = maxValue - minValue;
                    if (span <= 1000) {
                        maxValue = minValue + 1000;
                    }
                    videoView.seekTo(maxValue);
                }
                // Both bars and both pairs of range fields are kept equal, so togglePlayback,
                // ProgressHandler and the create control all read the same range.
                startRangeBar.setSelectedMaxValue(maxValue);
                startRangeBar.setSelectedMinValue(minValue);
                endRangeBar.setSelectedMinValue(minValue);
                endRangeBar.setSelectedMaxValue(maxValue);
                rangeStart = minValue;
                rangeEnd = maxValue;
                startPosition = rangeStart;
                endMs = rangeEnd;
            }
        });
        startRangeBar.setSelectedMinValue(rangeMin);
        startRangeBar.setSelectedMaxValue(rangeMax);
        endRangeBar.setSelectedMinValue(rangeMin);
        endRangeBar.setSelectedMaxValue(rangeMax);
        // The indicator bar cannot be dragged and stays hidden until playback starts.
        endRangeBar.setEnabled(false);
        endRangeBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the current position as text and enforces the [rangeMinMs, totalDuration] window.
     */
    private void updateTimeDisplay() {
        Log.e("MediaPlayer", "runTime calling ....");
        Log.e("MediaPlayer", "v c d=" + videoView.getCurrentPosition());
        Log.e("MediaPlayer", "audio s=" + rangeMinMs);
        Log.e("MediaPlayer", "audio e" + totalDuration);
        currentTimeText.setText(TrimSettings.formatDuration(videoView.getCurrentPosition()));
        // Outside the window, the label shows the window start. A playing preview is paused there,
        // with its icon reset to play.
        if (videoView.getCurrentPosition() < rangeMinMs || videoView.getCurrentPosition() > totalDuration) {
            currentTimeText.setText(TrimSettings.formatDuration((int) rangeMinMs));
            if (videoView != null && videoView.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.ic_playy);
                videoView.seekTo((int) rangeMinMs);
                videoView.pause();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint({"NewApi"})
    public static String formatTime(long millis, boolean unused) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Runs on the thread that created it, the main thread here, so it can touch the views
     * directly. Each message is one progress tick.
     */
    public class ProgressHandler extends Handler {

        private boolean pending = false;
        private Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                scheduleUpdate();

            }
        };

        /**
         * The pending flag makes repeated calls coalesce into one queued message until
         * handleMessage clears it.
         */
        private void scheduleUpdate() {
            if (!pending) {
                pending = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // The flag is cleared first, so the delayed task can queue the next tick.
            pending = false;
            endRangeBar.setSelectedMaxValue(videoView.getCurrentPosition());
            if (videoView.isPlaying()
                    && videoView.getCurrentPosition() < startRangeBar.getSelectedMaxValue()) {
                endRangeBar.setVisibility(View.VISIBLE);
                // Reschedules every 50 ms while playback is inside the range, giving about 20
                // updates per second.
                postDelayed(updateTask, 50);
            } else {
                // Reaching the range max while playing stops the preview and rewinds it to the
                // range start. Either way, the icon and hidden indicator end up in the stopped
                // state.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.ic_playy);
                    videoView.seekTo(startRangeBar.getSelectedMinValue());
                    endRangeBar.setSelectedMinValue(startRangeBar.getSelectedMinValue());
                    endRangeBar.setVisibility(View.INVISIBLE);
                }
                if (!videoView.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.ic_playy);
                    endRangeBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 10 and 101 both pass RESULT_OK up and close this screen. Other results,
                // including cancellations, leave it open.
                case 10:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 101:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 102:
                    // 选择了音频时显示音频布局
                    if (SelectedAudio.selected == 1) {
                        audioSeekBar.reset();
                        toolbarLayout.setVisibility(View.VISIBLE);
                        if (audioPlayer != null) {
                            audioPlayer.release();
                        }
                        // Any previous player is released before a new one is created, so only one
                        // audio player is held at a time.
                        audioPlayer = new MediaPlayer();
                        audioSelectLayout.setVisibility(View.VISIBLE);
                        try {
                            audioNameText.setText(SelectedAudio.name);
                            audioPlayer.setDataSource(SelectedAudio.path);
                            // prepare() blocks until the file is ready. Failures are only logged,
                            // leaving the player unprepared while the audio layout is still shown.
                            audioPlayer.prepare();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        audioPlayer.setOnPreparedListener(new OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer player) {
                                // When run, this binds the slice bar to the track: its range
                                // becomes 0..duration ms, with both thumbs at the ends.
                                audioSeekBar.setSeekBarChangeListener(new AudioSliceSeekBar.SeekBarChangeListener() {
                                    public void onChanged(int leftValue, int rightValue) {
                                        // Thumb 1 is the left one here, since the audio player
                                        // seeks to getLeftProgress. Every change updates both time
                                        // labels and trimState in milliseconds.
                                        if (audioSeekBar.getSelectedThumb() == 1) {
                                            audioPlayer.seekTo(audioSeekBar.getLeftProgress());
                                        }
                                        audioStartText.setText(formatTime(leftValue, true));
                                        audioEndText.setText(formatTime(rightValue, true));
                                        trimState.setStart(leftValue);
                                        trimState.setEnd(rightValue);
                                    }
                                });

                                // A minimum gap of 0 lets both thumbs meet, which gives an audio
                                // length of 0.
                                audioSeekBar.setMaxValue(player.getDuration());
                                audioSeekBar.setLeftProgress(0);
                                audioSeekBar.setRightProgress(player.getDuration());
                                audioSeekBar.setProgressMinDiff(0);
                                audioStartText.setText("00:00");
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * banner广告
     * @param context
     * @param adContainer
     */
    private void loadBannerAd(Context context, FrameLayout adContainer) {
        // The banner's unit id comes from SecureEnvironment under the "admob_banner" key.
        final AdBannerView adView = new AdBannerView(this);
        adView.setAdSize(AdBannerSize.STANDARD);
        adView.setAdUnitId(SecureEnvironment.getString("admob_banner"));
        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // On load, the container's contents are replaced by the banner, so repeated loads
                // do not stack views.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(adView);
            }
        });

        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        adView.loadAd(adRequest);
        // The container is emptied right after the request, so it stays blank until onAdLoaded
        // adds the banner.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    /**
     * 初始化插页广告
     * @param context
     */
    private void initInterstitialAd(Context context) {
        // An already loaded ad is kept rather than replaced.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return;
        }
        // 初始化insterial幕广告
        interstitialAd = new FullScreenAd(context);
        interstitialAd.setAdUnitId(SecureEnvironment.getString("admob_inter"));
        interstitialAd.setAdListener(new AdEventListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // 退出窗口之后加载insterial幕广告
                loadInterstitialAd();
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
        });

    }

    /**
     * 加载插页广告
     */
    private void loadInterstitialAd() {
        // 初始化广告请求并进行广告请求
        if (interstitialAd == null || interstitialAd.isLoaded()) {
            return;
        }
        // Reached only when an ad object exists that has not loaded yet. This is why onCreate
        // initializes the ad before calling this.
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * 显示插页广告
     */
    private void showInterstitialAd() {
        // If no ad has finished loading, nothing is shown and the caller carries on without
        // waiting.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
