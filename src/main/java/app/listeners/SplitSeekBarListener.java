/*
 * Shows the chosen split point while the split seek bar moves. Each range change formats the left
 * thumb's value and writes it to the activity's message text and to the seek bar's indicator;
 * touch start and stop do nothing.
 */
package app.listeners;

import com.jaygoo.widget.RangeSeekBar;

import com.jaygoo.widget.OnRangeChangedListener;
import music.musiceditor.audioeditor.activity.SplitAudioActivity;

public class SplitSeekBarListener implements OnRangeChangedListener
{

    public final SplitAudioActivity activity;

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft)
    {

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean b)
    {

        // The left value is rounded to whole seconds and scaled to milliseconds for formatTime, so
        // 12.6 becomes 13 and then 13000; the right value is ignored.
        String splitTime = this.activity.logger.formatTime(Math.round(leftValue) * 1000);
        this.activity.tv_msg.setText("Selected split point: " + splitTime);
        this.activity.sb_split.setIndicatorText(splitTime);
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft)
    {

    }


    public SplitSeekBarListener(SplitAudioActivity splitAudioActivity)
    {
        activity = splitAudioActivity;
    }
}
