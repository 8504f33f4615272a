/*
 * Draws an audio waveform as one vertical line per pixel column, scaled from peaks decoded from a
 * file, with a red playhead. In TRIM or CUT_OUT mode it also draws two anchor lines, with time
 * labels, that mark the edit range. setAudioPath runs off the main thread: it decodes with FFmpeg
 * into a cache file, builds the peaks, and posts them with the duration to the main thread, which
 * resets the range to the whole file and the playhead to 0. Touches either drag the nearer anchor
 * or report the finger's time to the InteractedListener, and the playhead moves only through
 * setProgress or moveProgress. msToX and xToMs map times to pixels across the width, less the
 * anchor padding on each side.
 */
package music.musiceditor.audioeditor.audiowave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.audio.WaveUtils;

/**
 * An audio waveform with a playhead and two anchors for the edit range. Every value is in
 * milliseconds.
 */
public class AudioWaveView extends View {
    public static boolean logEnabled;

    /** Decoded samples per second (mono), and samples per peak (10 ms). */
    private static final int SAMPLE_RATE = 8000;
    /**
     * For example, a 3 s file decodes to 24000 samples and 300 peaks.
     */
    private static final int SAMPLES_PER_PEAK = 80;

    /**
     * TRIM keeps the part between the anchors and CUT_OUT the part outside them; NONE hides the
     * anchors and labels.
     */
    public enum EditMode { NONE, TRIM, CUT_OUT }

    /**
     * LEFT puts the drawable left of the anchor line, and any other horizontal value puts it
     * right; BOTTOM pins it to the view's bottom, and any other vertical value puts it just under
     * the label strip.
     */
    public enum AnchorSide { LEFT, RIGHT, BOTTOM }

    public enum ThumbProgressMode { FLEXIBLE }

    /**
     * MIN moves the start anchor and MAX the end anchor.
     */
    public enum AdjustMode { MIN, MAX }

    /** The release velocity of a fling, in pixels per second. */
    public static class FlingInfo {
        public final float velocity;

        public FlingInfo(float velocity) {
            this.velocity = velocity;
        }
    }

    /**
     * setAudioPath calls these on the main thread: onLoadingStarted first, then progress in steps
     * of at least 10 below 100, then either onLoadingProgress(100, true) or onLoadError.
     */
    public interface AudioListener {
        void onLoadingProgress(int progress, boolean done);

        void onLoadingStarted();

        void onLoadError(Exception e);
    }

    /**
     * Progress values are in milliseconds; inBar says whether the touch-down fell between the
     * label strip and the anchor strip.
     */
    public interface InteractedListener {
        void onTouchDown(float progress, boolean inBar);

        void onTouchUp(float progress, boolean inBar);

        void onTouchProgress(float progress, boolean inBar);

        /**
         * This view reports a fling all at once on release: onStartFling, then a single onFling
         * with the release time and velocity, then onStopFling(false).
         */
        void onStartFling();

        void onFling(float progress, FlingInfo flingInfo);

        void onStopFling(boolean byForce);

        void onRangeChanging(float minProgress, float maxProgress, AdjustMode adjustMode);

        void onInteractionEnd();
    }

    /**
     * Carries listener calls and new waveform state from the decoding thread to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final WaveUtils utils = new WaveUtils();
    private AudioListener audioListener;
    private InteractedListener interactedListener;
    private EditMode modeEdit = EditMode.NONE;
    private ThumbProgressMode thumbProgressMode = ThumbProgressMode.FLEXIBLE;
    private Drawable leftAnchor, rightAnchor;
    private AnchorSide leftSideX = AnchorSide.RIGHT, leftSideY = AnchorSide.BOTTOM;
    private AnchorSide rightSideX = AnchorSide.LEFT, rightSideY = AnchorSide.BOTTOM;
    private boolean textValuePullTogether;
    /**
     * Each entry is a 0..1 peak for 10 ms; the array stays empty until a load completes, and no
     * waveform is drawn while it is empty.
     */
    private float[] peaks = new float[0];
    /**
     * All in milliseconds; while duration is 0, msToX returns the left pad and xToMs returns 0.
     */
    private float duration, minProgress, maxProgress, progress;
    /**
     * Any direct set or new touch cancels the running glide, so a later frame cannot overwrite
     * progress.
     */
    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    /** What the current touch drags: null for the playhead, else the anchor. */
    private AdjustMode dragging;
    /**
     * Fixed at touch-down and reported unchanged for the rest of the gesture.
     */
    private boolean touchInBar;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by density: 1 dp wave lines, a 2 dp playhead and 12 dp labels.
        float density = getResources().getDisplayMetrics().density;
        wavePaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        wavePaint.setStrokeWidth(density);
        dimPaint.setColor(Color.LTGRAY);
        dimPaint.setStrokeWidth(density);
        thumbPaint.setColor(Color.RED);
        thumbPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    public void setAudioListener(AudioListener listener) {
        audioListener = listener;
    }

    public void setInteractedListener(InteractedListener listener) {
        interactedListener = listener;
    }

    public void setModeEdit(EditMode mode) {
        modeEdit = mode;
        invalidate();
    }

    public EditMode getModeEdit() {
        return modeEdit;
    }

    public ThumbProgressMode getThumbProgressMode() {
        return thumbProgressMode;
    }

    /** The drawable sits on the given side of the anchor line (horizontal, then vertical side). */
    public void setLeftAnchor(Drawable drawable, AnchorSide sideX, AnchorSide sideY) {
        leftAnchor = drawable;
        leftSideX = sideX;
        leftSideY = sideY;
        invalidate();
    }

    public void setRightAnchor(Drawable drawable, AnchorSide sideX, AnchorSide sideY) {
        rightAnchor = drawable;
        rightSideX = sideX;
        rightSideY = sideY;
        invalidate();
    }

    /**
     * These six methods only forward to setLeftAnchor or setRightAnchor.
     */
    public void setLeftAnchorImage(Drawable d, AnchorSide x, AnchorSide y) { setLeftAnchor(d, x, y); }

    public void setStartAnchor(Drawable d, AnchorSide x, AnchorSide y) { setLeftAnchor(d, x, y); }

    public void setLeftAnchorDrawable(Drawable d, AnchorSide x, AnchorSide y) { setLeftAnchor(d, x, y); }

    public void setRightAnchorImage(Drawable d, AnchorSide x, AnchorSide y) { setRightAnchor(d, x, y); }

    public void setEndAnchor(Drawable d, AnchorSide x, AnchorSide y) { setRightAnchor(d, x, y); }

    public void setRightAnchorDrawable(Drawable d, AnchorSide x, AnchorSide y) { setRightAnchor(d, x, y); }

    /** When true and the two anchor time labels would overlap, they are drawn as one "min - max" label. */
    public void setTextValuePullTogether(boolean pullTogether) {
        textValuePullTogether = pullTogether;
        invalidate();
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /**
     * Range setters store values as given, with no clamp to 0..duration or check of min against
     * max; only anchor drags keep min at or below max.
     */
    public void setMinProgress(float ms) {
        minProgress = ms;
        invalidate();
    }

    public void setMaxProgress(float ms) {
        maxProgress = ms;
        invalidate();
    }

    public void setRange(float minMs, float maxMs) {
        minProgress = minMs;
        maxProgress = maxMs;
        invalidate();
    }

    public void setProgress(float ms) {
        // Cancelling first stops a running glide from overwriting this value on its next frame.
        if (animator != null) {
            animator.cancel();
        }
        progress = ms;
        invalidate();
    }

    /** Moves the playhead, gliding there when animate is true. */
    public void moveProgress(float ms, boolean animate) {
        if (!animate) {
            setProgress(ms);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // The glide starts from the current progress, even mid-glide, so retargeting continues
        // smoothly over 200 ms.
        animator = ValueAnimator.ofFloat(progress, ms);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                progress = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Each of these six methods only forwards to moveProgress.
     */
    public void updateProgress(float ms, boolean animate) { moveProgress(ms, animate); }

    public void moveThumb(float ms, boolean animate) { moveProgress(ms, animate); }

    public void moveTo(float ms, boolean animate) { moveProgress(ms, animate); }

    public void scrollToProgress(float ms, boolean animate) { moveProgress(ms, animate); }

    public void setPlayPosition(float ms, boolean animate) { moveProgress(ms, animate); }

    public void setProgressAnimated(float ms, boolean animate) { moveProgress(ms, animate); }

    /**
     * Decodes the file to mono 16-bit PCM with FFmpeg and builds one peak per 10 ms. Runs on the
     * caller's (worker) thread; the listener calls and the new waveform go to the main thread. A file
     * that cannot be decoded ends in onLoadError, and this method then throws.
     */
    public void setAudioPath(String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (audioListener != null) audioListener.onLoadingStarted();
            }
        });
        // The nanoTime in the name keeps separate loads from sharing one cache file; the finally
        // block deletes it whether the load succeeds or fails.
        File pcm = new File(getContext().getCacheDir(), "wave_" + System.nanoTime() + ".pcm");
        try {
            // Requests raw signed 16-bit little-endian mono PCM at 8000 Hz, drops video,
            // overwrites with -y and logs only errors; a return code other than 0 counts as
            // failure.
            int rc = FFmpeg.execute(new String[]{"-y", "-v", "error", "-i", path, "-vn", "-f", "s16le",
                    "-acodec", "pcm_s16le", "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), pcm.getAbsolutePath()});
            // Two bytes per sample, so a 48000-byte file holds 24000 samples.
            long samples = pcm.length() / 2;
            if (rc != 0 || samples == 0) {
                throw new IOException("Cannot decode " + path + " (ffmpeg returned " + rc + ")");
            }
            // Ceiling division keeps a short final block: 24050 samples give 301 peaks, the last
            // one from 50 samples.
            final float[] newPeaks = new float[(int) ((samples + SAMPLES_PER_PEAK - 1) / SAMPLES_PER_PEAK)];
            try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
                byte[] buf = new byte[2 * SAMPLES_PER_PEAK];
                int lastReported = 0;
                for (int i = 0; i < newPeaks.length; i++) {
                    // The last block may come back short; the inner loop then reads only complete
                    // byte pairs.
                    int n = in.readNBytes(buf, 0, buf.length);
                    int peak = 0;
                    for (int j = 0; j + 1 < n; j += 2) {
                        // Rebuilds each little-endian sample from the masked low byte and the
                        // sign-carrying high byte; abs of -32768 is 32768, so a peak can reach
                        // exactly 1.
                        peak = Math.max(peak, Math.abs((short) ((buf[j] & 0xff) | (buf[j + 1] << 8))));
                    }
                    newPeaks[i] = peak / 32768f;
                    // A report goes out only after a rise of at least 10 and below 100: 1000 peaks
                    // report 10, 20 through 90, and 100 is left to the final done call.
                    final int percent = (i + 1) * 100 / newPeaks.length;
                    if (percent >= lastReported + 10 && percent < 100) {
                        lastReported = percent;
                        postProgress(percent, false);
                    }
                }
            }
            // For example, 24000 samples give 3000 ms.
            final float newDuration = samples * 1000f / SAMPLE_RATE;
            // All state is swapped in one main-thread post, so onDraw never sees new peaks with
            // the old duration.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    peaks = newPeaks;
                    duration = newDuration;
                    minProgress = 0;
                    maxProgress = newDuration;
                    progress = 0;
                    invalidate();
                }
            });
            // Posted after the swap, so a listener handling done already sees the new duration and
            // range.
            postProgress(100, true);
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (audioListener != null) audioListener.onLoadError(e);
                }
            });
            // The loader's source then ends in error, so its onComplete does not run.
            throw new IllegalStateException(e);
        } finally {
            pcm.delete();
        }
    }

    private void postProgress(final int percent, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (audioListener != null) audioListener.onLoadingProgress(percent, done);
            }
        });
    }

    /** Room at each side for the anchor drawables. */
    private float pad() {
        // The widest anchor drawable's intrinsic width, or 0 with no drawables.
        float w = 0;
        if (leftAnchor != null) w = Math.max(w, leftAnchor.getIntrinsicWidth());
        if (rightAnchor != null) w = Math.max(w, rightAnchor.getIntrinsicWidth());
        return w;
    }

    private float msToX(float ms) {
        float pad = pad();
        // Example: with pad 20, view width 520 and duration 10000 ms, 2500 ms maps to 20 + 0.25 ×
        // 480 = 140 px.
        return duration <= 0 ? pad : pad + ms / duration * (getWidth() - 2 * pad);
    }

    /**
     * Inverse of msToX, clamped to 0..duration so touches on the padding map to the ends; returns
     * 0 when there is no duration or no room.
     */
    private float xToMs(float x) {
        float pad = pad();
        float width = getWidth() - 2 * pad;
        if (width <= 0 || duration <= 0) return 0;
        return Math.max(0, Math.min(duration, (x - pad) / width * duration));
    }

    private float labelHeight() {
        // The top strip for the time labels, 1.5 times the text size.
        return textPaint.getTextSize() * 1.5f;
    }

    private float anchorHeight() {
        float h = 0;
        if (leftAnchor != null) h = Math.max(h, leftAnchor.getIntrinsicHeight());
        if (rightAnchor != null) h = Math.max(h, rightAnchor.getIntrinsicHeight());
        return h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = labelHeight();
        // The wave band lies between the label strip and the anchor drawables' strip; mid and half
        // centre and scale the peaks within it.
        float bottom = getHeight() - anchorHeight();
        float mid = (top + bottom) / 2;
        float half = (bottom - top) / 2;
        float minX = msToX(minProgress), maxX = msToX(maxProgress);
        if (peaks.length > 0 && duration > 0) {
            float left = msToX(0), right = msToX(duration);
            for (float x = left; x <= right; x++) {
                // Each column takes the peak at the same fraction of the array; the min keeps the
                // right-edge column in bounds.
                int i = Math.min(peaks.length - 1, (int) ((x - left) / (right - left) * peaks.length));
                boolean inRange = x >= minX && x <= maxX;
                // In TRIM the kept part lies inside the anchors, in CUT_OUT outside; dropped parts
                // are drawn gray, and each line is at least 1 px so silence stays visible.
                boolean kept = modeEdit == EditMode.NONE || (modeEdit == EditMode.TRIM) == inRange;
                float h = Math.max(1, peaks[i] * half);
                canvas.drawLine(x, mid - h, x, mid + h, kept ? wavePaint : dimPaint);
            }
        }
        if (modeEdit != EditMode.NONE) {
            drawAnchor(canvas, leftAnchor, minX, leftSideX, leftSideY);
            drawAnchor(canvas, rightAnchor, maxX, rightSideX, rightSideY);
            String minText = utils.formatTime((long) minProgress), maxText = utils.formatTime((long) maxProgress);
            float minW = textPaint.measureText(minText), maxW = textPaint.measureText(maxText);
            float y = textPaint.getTextSize();
            // The labels merge when the min label's right half passes the max label's left half;
            // the merged text is centred between the two anchors.
            if (textValuePullTogether && minX + minW / 2 > maxX - maxW / 2) {
                String both = minText + " - " + maxText;
                canvas.drawText(both, (minX + maxX - textPaint.measureText(both)) / 2, y, textPaint);
            } else {
                canvas.drawText(minText, minX - minW / 2, y, textPaint);
                canvas.drawText(maxText, maxX - maxW / 2, y, textPaint);
            }
        }
        // Drawn last so the playhead sits above the waveform and the anchors.
        float px = msToX(progress);
        canvas.drawLine(px, top, px, bottom, thumbPaint);
    }

    private void drawAnchor(Canvas canvas, Drawable d, float x, AnchorSide sideX, AnchorSide sideY) {
        // The line runs from under the labels to the view's bottom, across the drawable strip.
        canvas.drawLine(x, labelHeight(), x, getHeight(), thumbPaint);
        if (d == null) return;
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        int l = (int) (sideX == AnchorSide.LEFT ? x - w : x);
        int t = sideY == AnchorSide.BOTTOM ? getHeight() - h : (int) labelHeight();
        d.setBounds(l, t, l + w, t + h);
        d.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger's time, clamped by xToMs and used by every branch.
        float ms = xToMs(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                // A fresh tracker for each gesture, recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                touchInBar = event.getY() >= labelHeight() && event.getY() <= getHeight() - anchorHeight();
                dragging = null;
                if (modeEdit != EditMode.NONE) {
                    // The grab radius is the larger of the system touch slop and half the pad; the
                    // nearer anchor wins, and a tie goes to MAX.
                    float slop = Math.max(ViewConfiguration.get(getContext()).getScaledTouchSlop(), pad() / 2);
                    float dMin = Math.abs(event.getX() - msToX(minProgress));
                    float dMax = Math.abs(event.getX() - msToX(maxProgress));
                    if (Math.min(dMin, dMax) <= slop) dragging = dMin < dMax ? AdjustMode.MIN : AdjustMode.MAX;
                }
                if (interactedListener != null) interactedListener.onTouchDown(ms, touchInBar);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) velocityTracker.addMovement(event);
                // Clamping against the other anchor lets the anchors meet but never cross.
                if (dragging == AdjustMode.MIN) {
                    minProgress = Math.min(ms, maxProgress);
                } else if (dragging == AdjustMode.MAX) {
                    maxProgress = Math.max(ms, minProgress);
                } else {
                    // A playhead drag only reports the time; progress changes only when the caller
                    // sets it.
                    if (interactedListener != null) interactedListener.onTouchProgress(ms, touchInBar);
                    return true;
                }
                invalidate();
                if (interactedListener != null) interactedListener.onRangeChanging(minProgress, maxProgress, dragging);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float velocity = 0;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Units of 1000 give the velocity in pixels per second along x.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getXVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if (interactedListener != null) {
                    // Anchor drags end without touch-up or fling calls, and a fling needs at least
                    // the system minimum fling velocity.
                    if (dragging == null) {
                        interactedListener.onTouchUp(ms, touchInBar);
                        if (Math.abs(velocity) >= ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                            interactedListener.onStartFling();
                            interactedListener.onFling(ms, new FlingInfo(velocity));
                            interactedListener.onStopFling(false);
                        }
                    }
                    interactedListener.onInteractionEnd();
                }
                dragging = null;
                return true;
        }
        // Any other action, such as an extra pointer, goes to the default View handling.
        return super.onTouchEvent(event);
    }
}
