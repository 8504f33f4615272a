/*
 * Fills a strip with frames spaced evenly across a video. setVideo reads the view's size on the
 * calling thread, extracts and scales the frames in a TaskScheduler task, then posts a
 * TileUpdateRunnable with the result to the main looper. onDraw paints whatever the public tiles
 * map holds, placing each frame by its key.
 */
package music.musiceditor.audioeditor.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import app.tasks.TaskScheduler;
import app.tasks.TileUpdateRunnable;

/**
 * A strip of frames taken evenly across a video, drawn side by side.
 */
public class TileView extends View {
    /**
     * Keys are tile indexes from 0; while it is null, onDraw paints nothing.
     */
    public LongSparseArray<Bitmap> tiles;

    public TileView(Context context) {
        super(context);
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Extracts the frames in the background; the view must be laid out (its size is used). */
    public void setVideo(final Uri uri) {
        // Read before scheduling because the task runs away from the view's thread.
        final int viewWidth = getWidth(), viewHeight = getHeight();
        TaskScheduler.schedule(new TaskScheduler.Task("", 0L, "") {
            @Override
            public void doWork() {
                LongSparseArray<Bitmap> frames = new LongSparseArray<>();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(getContext(), uri);
                    // The metadata duration is in milliseconds, and getFrameAtTime takes
                    // microseconds, hence the factor of 1000; missing metadata makes parseLong
                    // throw, which the catch turns into an empty strip.
                    long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                    Bitmap first = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // Tiles keep the video's aspect ratio at the view's height.
                    int tileWidth = first == null ? viewHeight : Math.max(1, viewHeight * first.getWidth() / first.getHeight());
                    // Ceiling division, so the last tile may run past the edge: a 500 px view with
                    // 177 px tiles gets 3 tiles covering 531 px.
                    int count = (viewWidth + tileWidth - 1) / tileWidth;
                    for (int i = 0; i < count; i++) {
                        // Frame i is taken at i/count of the duration, so the first is at 0 and
                        // the last falls one step short of the end.
                        Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // A frame the retriever cannot return leaves its key absent, which shows
                        // as a gap in the strip.
                        if (frame != null) {
                            frames.put(i, Bitmap.createScaledBitmap(frame, tileWidth, viewHeight, false));
                        }
                    }
                } catch (Exception e) {
                    // an unreadable video leaves the strip empty
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // Posted even after a failure, carrying whatever frames were gathered before it,
                // possibly none.
                new Handler(Looper.getMainLooper()).post(new TileUpdateRunnable(TileView.this, frames));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tiles == null) return;
        for (int i = 0; i < tiles.size(); i++) {
            Bitmap tile = tiles.valueAt(i);
            // Every tile has the same width, so key times width gives each tile's left edge.
            canvas.drawBitmap(tile, tiles.keyAt(i) * tile.getWidth(), 0, null);
        }
    }
}
