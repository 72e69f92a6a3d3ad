/*
 * Stand-in for the K4L video trimmer library, which no registry serves here. It shows the video
 * and two bars for the left and the right position, in whole seconds of the video; the bars span
 * the video once it is prepared. Nothing is chosen until the user moves them, so both start at 0.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import unnamed.TrimVideoListener;
import unnamed.VideoPreparedListener;

public class K4LVideoTrimmer extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /** Set by the caller while its screen is paused. */
    public boolean pausedByScreen;

    private final VideoView videoView;
    private final SeekBar leftBar;
    private final SeekBar rightBar;
    private final TextView rangeText;
    private VideoPreparedListener preparedListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        leftBar = new SeekBar(context);
        rightBar = new SeekBar(context);
        rangeText = new TextView(context);
        addView(leftBar);
        addView(rightBar);
        addView(rangeText);
        leftBar.setMax(0);
        rightBar.setMax(0);
        leftBar.setOnSeekBarChangeListener(this);
        rightBar.setOnSeekBarChangeListener(this);
        showRange();
    }

    public void setVideoPath(String path) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                leftBar.setMax(mp.getDuration() / 1000);
                rightBar.setMax(mp.getDuration() / 1000);
                if (preparedListener != null) {
                    preparedListener.onVideoPrepared();
                }
            }
        });
        videoView.setVideoPath(path);
    }

    public void setOnK4LVideoListener(VideoPreparedListener listener) {
        preparedListener = listener;
    }

    /** Trimming is left to the caller, so this listener is not called. */
    public void setOnTrimVideoListener(TrimVideoListener listener) {
    }

    /** The callbacks the caller hands in have no methods, so there is nothing to call. */
    public void setOnProgressCallback(Object callback) {
    }

    public void setOnCompleteCallback(Object callback) {
    }

    /** Both positions are chosen freely in this stand-in: the mode and the limits change nothing. */
    public void setCutoutMode(boolean cutoutMode) {
    }

    public void setMaxDuration(int maxDuration) {
    }

    public void setMinDuration(int minDuration) {
    }

    public int getLeftPos() {
        return leftBar.getProgress();
    }

    public int getRightPos() {
        return rightBar.getProgress();
    }

    public int getDiffrence() {
        return getRightPos() - getLeftPos();
    }

    /** Resumes the video. */
    public void resumeVideo(boolean resume) {
        if (resume) {
            videoView.start();
        }
    }

    /** Pauses the video. */
    public void pauseVideo() {
        videoView.pause();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The right position never goes below the left one.
        if (bar == leftBar && rightBar.getProgress() < progress) {
            rightBar.setProgress(progress);
        } else if (bar == rightBar && progress < leftBar.getProgress()) {
            rightBar.setProgress(leftBar.getProgress());
        }
        videoView.seekTo(bar.getProgress() * 1000);
        showRange();
    }

    private void showRange() {
        rangeText.setText("Trim from " + getLeftPos() + " s to " + getRightPos() + " s");
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
