/*
 * Callbacks for a CustomRangeSeekBar at the start, change, end and set of its progress, each
 * passing the bar, an end value and the progress.
 */
package app.tasks;

import music.musiceditor.audioeditor.customViews.CustomRangeSeekBar;

public interface RangeSeekListener {
    void onProgressStart(CustomRangeSeekBar seekBar, int endValue, float progress);
    void onProgressChanged(CustomRangeSeekBar seekBar, int endValue, float progress);
    void onProgressEnd(CustomRangeSeekBar seekBar, int endValue, float progress);
    void onProgressSet(CustomRangeSeekBar seekBar, int endValue, float progress);
}
