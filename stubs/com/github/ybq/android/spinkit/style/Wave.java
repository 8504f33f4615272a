// Small stand-in for the unserved library ybq Android-SpinKit 1.4.0
// (com.github.ybq.android.spinkit), written from the app's calls: the Wave progress drawable.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Five bars that stretch and shrink one after another, for ProgressBar.setIndeterminateDrawable. */
public class Wave extends Drawable implements Animatable, Runnable {
    private static final int BARS = 5;
    private static final long CYCLE_MILLIS = 1200;
    private static final long FRAME_MILLIS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public Wave() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        float left = bounds.centerX() - size / 2f;
        float top = bounds.centerY() - size / 2f;
        float barWidth = size / (BARS * 1.5f);
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        for (int i = 0; i < BARS; i++) {
            // each bar runs the same stretch cycle, a tenth of the cycle after the previous one
            float phase = ((elapsed + CYCLE_MILLIS - i * CYCLE_MILLIS / 10) % CYCLE_MILLIS) / (float) CYCLE_MILLIS;
            float scale = phase < 0.2f ? 0.4f + 3f * phase : phase < 0.4f ? 1f - 3f * (phase - 0.2f) : 0.4f;
            float height = size * scale;
            float x = left + i * barWidth * 1.5f + barWidth / 4f;
            float y = top + (size - height) / 2f;
            canvas.drawRect(x, y, x + barWidth, y + height, paint);
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (running) {
            invalidateSelf();
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
