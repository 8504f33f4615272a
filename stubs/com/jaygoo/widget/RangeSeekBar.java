// Small stand-in for the unserved library Jay-Goo RangeSeekBar 3.0.0 (com.jaygoo.widget),
// written from the app's calls: a single-thumb slider with an indicator text above the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    float progress = 0f;
    private String indicatorText;
    private OnRangeChangedListener listener;
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * In this stub, max ≤ min or a minInterval below 0 or not below max − min is accepted
     * silently, whereas the library's setRange throws IllegalArgumentException for these.
     */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public float getMinInterval() {
        return minInterval;
    }

    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onRangeChanged(this, progress, max, false);
        }
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float trackLeft() {
        return getPaddingLeft() + 12 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float thumbX() {
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 14 * density;
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        float x = thumbX();
        canvas.drawCircle(x, y, 9 * density, thumbPaint);
        if (indicatorText != null) {
            canvas.drawText(indicatorText, x, y - 14 * density, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width > 0 ? Math.max(0f, Math.min(1f, (x - trackLeft()) / width)) : 0f;
        progress = min + fraction * (max - min);
        if (listener != null) {
            listener.onRangeChanged(this, progress, max, true);
        }
        invalidate();
    }
}
