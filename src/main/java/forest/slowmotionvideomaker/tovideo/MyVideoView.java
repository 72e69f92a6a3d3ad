/*
 * Overrides VideoView's start and pause so that, after the base call, a registered listener hears
 * hidePlayIcon on start and showPauseIcon on pause. With no listener set, it behaves like a plain
 * VideoView.
 */
package forest.slowmotionvideomaker.tovideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its listener when playback starts and when it pauses.
 */
public class MyVideoView extends VideoView {
    private PlayPauseListener listener;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PlayPauseListener {
        /** Playback paused. */
        void showPauseIcon();

        /** Playback started. */
        void hidePlayIcon();
    }

    public void setOnPlayPauseListner(PlayPauseListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // The base call comes first, so the listener runs after playback has actually been asked
        // to start.
        super.start();
        if (listener != null) {
            listener.hidePlayIcon();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (listener != null) {
            listener.showPauseIcon();
        }
    }
}
