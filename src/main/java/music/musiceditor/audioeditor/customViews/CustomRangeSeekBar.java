/*
 * A two-thumb range bar drawn entirely as rectangles, with each thumb's value held as a percent in
 * thumbValues. percentToX and xToPercent convert between percents and pixels, leaving thumbWidth
 * of padding at each end. A touch down picks the nearer thumb into currentThumb, and moves drag
 * that thumb without letting it cross the other. Up or cancel reports the thumb as set and then as
 * ended, and clears currentThumb. Every change reaches the public listeners list through
 * notifyListeners, whose kind codes match the existing comment on it.
 */
package music.musiceditor.audioeditor.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.tasks.RangeSeekListener;

/**
 * A bar with two thumbs, in percent of the bar: thumb 0 on the left, thumb 1 on the right.
 */
public class CustomRangeSeekBar extends View {
    /**
     * Assigned from outside; while it is null, notifyListeners returns at once and no callbacks
     * fire.
     */
    public List<RangeSeekListener> listeners;
    /**
     * Index 0 is the left thumb and index 1 the right. Drags keep index 0 at or below index 1, but
     * setThumbValue stores whatever it is given.
     */
    private final float[] thumbValues = {0f, 100f};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twelve density-independent pixels converted to pixels, so 24 px at density 2.
     */
    private final float thumbWidth;
    /**
     * -1 means no drag is in progress, so move, up and cancel events are refused.
     */
    private int currentThumb = -1;

    public CustomRangeSeekBar(Context context) {
        this(context, null);
    }

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.argb(0x99, 0, 0, 0));
        rangePaint.setColor(Color.argb(0x33, 0xFF, 0xFF, 0xFF));
        thumbPaint.setColor(Color.WHITE);
    }

    /** Puts a thumb at a percent (0 to 100) and reports it as set. */
    public void setThumbValue(int thumbIndex, int percent) {
        thumbValues[thumbIndex] = percent;
        // Kind 3 reports the new value as set, the same report a finished drag sends.
        notifyListeners(3, thumbIndex);
        invalidate();
    }

    /** Redraws the thumbs at their values. */
    public void refresh() {
        invalidate();
    }

    private float percentToX(float percent) {
        // Maps 0..100 onto [thumbWidth, width - thumbWidth]: with width 224 and thumbWidth 12, 50
        // % gives 12 + 0.5 * 200 = 112.
        return thumbWidth + percent / 100f * (getWidth() - 2 * thumbWidth);
    }

    private float xToPercent(float x) {
        float width = getWidth() - 2 * thumbWidth;
        // Inverse of percentToX, clamped to 0..100; a track of zero or negative width (not laid
        // out, or narrower than two thumbs) yields 0 instead of dividing by zero.
        return width <= 0 ? 0 : Math.max(0f, Math.min(100f, (x - thumbWidth) / width * 100f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left thumb is drawn to the left of its x and the right thumb to the right of its x,
        // so the range between them stays uncovered.
        float left = percentToX(thumbValues[0]), right = percentToX(thumbValues[1]);
        // Dims everything outside the two thumbs; the next line does the same on the right side.
        canvas.drawRect(0, 0, left - thumbWidth, getHeight(), barPaint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), getHeight(), barPaint);
        canvas.drawRect(left, 0, right, getHeight(), rangePaint);
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The left thumb's grip lies left of its value, the right thumb's right of it.
                float dLeft = Math.abs(event.getX() - (percentToX(thumbValues[0]) - thumbWidth / 2));
                float dRight = Math.abs(event.getX() - (percentToX(thumbValues[1]) + thumbWidth / 2));
                // A tie goes to the left thumb, so when both thumbs sit at one value the left one
                // is grabbed.
                currentThumb = dLeft <= dRight ? 0 : 1;
                notifyListeners(0, currentThumb);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb < 0) return false;
                float percent = xToPercent(event.getX());
                // The dragged thumb stops at the other thumb's value; the two may become equal but
                // never swap order.
                thumbValues[currentThumb] = currentThumb == 0 ? Math.min(percent, thumbValues[1]) : Math.max(percent, thumbValues[0]);
                notifyListeners(1, currentThumb);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentThumb < 0) return false;
                // The set report goes out before the end report, so listeners receive the final
                // value as set before the drag closes.
                notifyListeners(3, currentThumb);
                notifyListeners(2, currentThumb);
                currentThumb = -1;
                return true;
        }
        // Any other action, such as a second pointer, goes to the default View handling.
        return super.onTouchEvent(event);
    }

    /** kind: 0 start, 1 changed, 2 end, 3 set. */
    private void notifyListeners(int kind, int thumbIndex) {
        if (listeners == null) return;
        float value = thumbValues[thumbIndex];
        for (RangeSeekListener l : listeners) {
            // Any kind other than 0, 1 or 2 falls to onProgressSet.
            if (kind == 0) l.onProgressStart(this, thumbIndex, value);
            else if (kind == 1) l.onProgressChanged(this, thumbIndex, value);
            else if (kind == 2) l.onProgressEnd(this, thumbIndex, value);
            else l.onProgressSet(this, thumbIndex, value);
        }
    }
}
