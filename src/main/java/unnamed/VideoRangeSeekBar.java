/*
 * A generic two-thumb range View that keeps its bounds and selection as doubles and turns them
 * back into T on read: rounded to Integer when the minimum passed in was an Integer, and boxed as
 * Double otherwise. On touch-down the nearer thumb is picked; move and up events then drag it,
 * clamped to the bounds and kept from crossing the other thumb. The static drawRange paints both
 * this bar and AudioSliceSeekBar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that select a range between an absolute minimum and maximum. Dragging a
 * thumb reports the new range to the listener; setting a value from code does not.
 */
public class VideoRangeSeekBar<T extends Number> extends View {
    private final double absoluteMin;
    private final double absoluteMax;
    private final boolean integer;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double selectedMin;
    private double selectedMax;
    private boolean draggingMin;
    private OnRangeChangeListener<T> listener;

    public VideoRangeSeekBar(T absoluteMin, T absoluteMax, Context context) {
        super(context);
        this.absoluteMin = absoluteMin.doubleValue();
        this.absoluteMax = absoluteMax.doubleValue();
        // Only the minimum's runtime type decides whether reads come back as Integer.
        integer = absoluteMin instanceof Integer;
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
        // The selection starts out covering the whole range.
        selectedMin = this.absoluteMin;
        selectedMax = this.absoluteMax;
    }

    public interface OnRangeChangeListener<T> {
        void onRangeChanged(VideoRangeSeekBar<?> bar, T minValue, T maxValue, boolean fromUser);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(selectedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(selectedMax);
    }

    public void setSelectedMinValue(T value) {
        // The setters clamp into the bounds, but they do not check the other thumb and do not call
        // the listener.
        selectedMin = clamp(value.doubleValue());
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = clamp(value.doubleValue());
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T toValue(double value) {
        // Example: with Integer bounds, 12.6 comes back as 13; in the non-integer case the double
        // is boxed unchanged.
        return (T) (integer ? (Number) Integer.valueOf((int) Math.round(value)) : (Number) Double.valueOf(value));
    }

    private double clamp(double value) {
        return Math.max(absoluteMin, Math.min(absoluteMax, value));
    }

    private float toX(double value) {
        double span = absoluteMax - absoluteMin;
        // Equal bounds put every value at the left inset instead of dividing by zero.
        double fraction = span == 0 ? 0 : (value - absoluteMin) / span;
        return (float) (thumbRadius + fraction * (getWidth() - 2 * thumbRadius));
    }

    private double toValueAt(float x) {
        double fraction = (x - thumbRadius) / (getWidth() - 2 * thumbRadius);
        // Example: width 300, radius 10 and bounds 0..100 with x = 150 give a fraction of 0.5 and
        // a value of 50; x = 0 gives a negative fraction, which clamps to 0.
        return clamp(absoluteMin + fraction * (absoluteMax - absoluteMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch can go to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(event.getX() - toX(selectedMin)) <= Math.abs(event.getX() - toX(selectedMax));
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                double value = toValueAt(event.getX());
                if (draggingMin) {
                    // The min thumb stops at selectedMax when dragged past it, so the thumbs can
                    // meet but never cross; the max thumb is held the same way.
                    selectedMin = Math.min(value, selectedMax);
                } else {
                    selectedMax = Math.max(value, selectedMin);
                }
                invalidate();
                if (listener != null) {
                    // Reports fromUser as true, since only touches reach this call.
                    listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRange(this, canvas, paint, thumbRadius, toX(selectedMin), toX(selectedMax), Color.rgb(0x2E, 0x7D, 0x32));
    }

    /**
     * Draws a grey track across the view, and the part from fromX to toX with a thumb at each end
     * in the colour.
     */
    public static void drawRange(View view, Canvas canvas, Paint paint, float thumbRadius, float fromX, float toX, int color) {
        // The track sits at the vertical centre, with a stroke half the thumb radius wide.
        float y = view.getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        // The grey track runs between the same insets toX uses, so a thumb at either end sits on
        // the track's end.
        canvas.drawLine(thumbRadius, y, view.getWidth() - thumbRadius, y, paint);
        paint.setColor(color);
        canvas.drawLine(fromX, y, toX, y, paint);
        canvas.drawCircle(fromX, y, thumbRadius, paint);
        canvas.drawCircle(toX, y, thumbRadius, paint);
    }
}
