// Small stand-in for the unserved library Jay-Goo RangeSeekBar 3.0.0 (com.jaygoo.widget),
// written from the app's calls: the thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    /** The thumb's value, between the bar's min and max. */
    public float getProgress() {
        return rangeSeekBar.progress;
    }
}
