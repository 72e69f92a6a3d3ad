/*
 * A custom View that draws a two-thumb range over 0 to maxValue and lets a touch drag whichever
 * thumb is nearer. Values map linearly between x = thumbRadius and width − thumbRadius, so the
 * thumbs are never clipped at the edges. Each change, from a drag or from setLeftProgress or
 * setRightProgress, goes through changed(), which redraws and passes both values to the listener.
 * The drawing itself is shared with VideoRangeSeekBar.drawRange, in an orange colour.
 */
package forest.slowmotionvideomaker.tovideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.VideoRangeSeekBar;

/**
 * The slice of the music to use: a left and a right thumb over 0 to the music's length, in
 * milliseconds. Dragging a thumb, or setting one from code, reports both values to the listener.
 */
public class AudioSliceSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int maxValue;
    private int leftProgress;
    private int rightProgress;
    private int progressMinDiff;
    private int selectedThumb;
    private SeekBarChangeListener listener;

    public AudioSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; it is the thumb size and also the inset at each end of the
        // track.
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public interface SeekBarChangeListener {
        void onChanged(int leftValue, int rightValue);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Empties the bar until the next music file's length is set. */
    public void reset() {
        maxValue = 0;
        leftProgress = 0;
        rightProgress = 0;
        selectedThumb = 0;
        invalidate();
    }

    /** 1 while the left thumb is dragged, 2 while the right one is, otherwise 0. */
    public int getSelectedThumb() {
        return selectedThumb;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setLeftProgress(int progress) {
        leftProgress = progress;
        changed();
    }

    public void setRightProgress(int progress) {
        rightProgress = progress;
        changed();
    }

    public void setProgressMinDiff(int minDiff) {
        progressMinDiff = minDiff;
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onChanged(leftProgress, rightProgress);
        }
    }

    private float toX(int value) {
        // A maxValue of 0, before a file's length is set or after reset, puts every value at the
        // left inset instead of dividing by zero. Example: width 300, radius 10, maxValue 60000
        // and value 30000 give 10 + 0.5 × 280 = 150.
        return thumbRadius + (maxValue == 0 ? 0 : (float) value / maxValue) * (getWidth() - 2 * thumbRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb, so when both thumbs sit at the same x the left one is
                // the one dragged.
                selectedThumb = Math.abs(x - toX(leftProgress)) <= Math.abs(x - toX(rightProgress)) ? 1 : 2;
                // Keeps a scrolling parent from taking over the gesture while a thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float fraction = (x - thumbRadius) / (getWidth() - 2 * thumbRadius);
                // Clamping the fraction to 0..1 pins a finger past either end at 0 or maxValue.
                // Example: x = 290 with width 300 and radius 10 gives 280 / 280 = 1.0, so the
                // value is maxValue.
                int value = Math.round(Math.max(0f, Math.min(1f, fraction)) * maxValue);
                // The thumbs stay at least progressMinDiff apart.
                if (selectedThumb == 1) {
                    // Example: rightProgress 20000 and progressMinDiff 1000, dragged to 25000,
                    // leave the left thumb at 19000.
                    leftProgress = Math.min(value, rightProgress - progressMinDiff);
                } else if (selectedThumb == 2) {
                    rightProgress = Math.max(value, leftProgress + progressMinDiff);
                }
                changed();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The thumb is cleared only after the final value is applied, so
                    // getSelectedThumb still reports 1 or 2 while the listener handles the up
                    // event.
                    selectedThumb = 0;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        VideoRangeSeekBar.drawRange(this, canvas, paint, thumbRadius, toX(leftProgress), toX(rightProgress), Color.rgb(0xEF, 0x6C, 0x00));
    }
}
