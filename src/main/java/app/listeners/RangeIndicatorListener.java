/*
 * On each range change, writes the left value with two decimals and an "X" suffix into the
 * indicator of the seek bar given at construction. For example, 1.5 shows as "1.50X". The activity
 * argument is not kept.
 */
package app.listeners;

import android.annotation.SuppressLint;

import com.jaygoo.widget.RangeSeekBar;

import com.jaygoo.widget.OnRangeChangedListener;
import music.musiceditor.audioeditor.activity.EditAudioActivity;

/**
 * Updates the seek bar's indicator label; the tracking callbacks are left empty.
 */
public class RangeIndicatorListener implements OnRangeChangedListener
{
    public final RangeSeekBar rangeSeekBar;

    public RangeIndicatorListener(EditAudioActivity activity, RangeSeekBar rangeSeekBar)
    {
        this.rangeSeekBar = rangeSeekBar;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {}

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {}

    @SuppressLint("DefaultLocale")
    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser)
    {
        // The right value is ignored. String.format uses the default locale, so in some locales
        // 1.5 shows as "1,50X", which is the case the lint suppression accepts.
        rangeSeekBar.setIndicatorText(String.format("%.2f", leftValue) + "X");
    }
}
