package app.listeners;

import android.annotation.SuppressLint;

import com.jaygoo.widget.RangeSeekBar;

import d.g.a.a_2;
import music.musiceditor.audioeditor.activity.EditAudioActivity;

/**
 * Updates the seek bar's indicator label; a and b are left empty.
 */
public class RangeIndicatorListener implements a_2
{
    public final RangeSeekBar rangeSeekBar;

    public RangeIndicatorListener(EditAudioActivity activity, RangeSeekBar rangeSeekBar)
    {
        this.rangeSeekBar = rangeSeekBar;
    }

    @Override
    public void a(RangeSeekBar view, boolean isLeft) {}

    @Override
    public void b(RangeSeekBar view, boolean isLeft) {}

    @SuppressLint("DefaultLocale")
    @Override
    public void c(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser)
    {
        // Shows only the left value, with two decimals in the default locale, e.g. 1.5 gives
        // "1.50X".
        rangeSeekBar.setIndicatorText(String.format("%.2f", leftValue) + "X");
    }
}
