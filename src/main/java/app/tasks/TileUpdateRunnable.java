/*
 * When run, gives the TileView this tile array by reference and invalidates the view so it redraws
 * with those tiles.
 */
package app.tasks;

import android.util.LongSparseArray;

import music.musiceditor.audioeditor.customViews.TileView;

public class TileUpdateRunnable implements Runnable {
    public final TileView tileView;
    public final LongSparseArray bitmaps;


    @Override
    public void run() {
        tileView.tiles = bitmaps;
        tileView.invalidate();
    }

    public TileUpdateRunnable(TileView tileView, LongSparseArray bitmaps) {

        this.tileView = tileView;
        this.bitmaps = bitmaps;
    }
}
