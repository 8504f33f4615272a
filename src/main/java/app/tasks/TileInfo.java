/*
 * Holds one tile's level, row, column, scale, bitmap and drawing origin, which starts at 0,0.
 */
package app.tasks;

import android.graphics.Bitmap;

public class TileInfo {
    //tile params
    public int level;
    public int row;
    public int column;
    public Bitmap bitmap;
    public float scale;


    public float startX=0f;
    public float startY=0f;

}
