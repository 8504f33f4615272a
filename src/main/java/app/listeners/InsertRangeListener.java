/*
 * Keeps the insert-point label and the split bar's indicator in step with the left thumb of the
 * range bar. Touch start and stop are ignored.
 */
package app.listeners;

import com.jaygoo.widget.RangeSeekBar;

import music.musiceditor.audioeditor.activity.InsertAudioActivity;
import com.jaygoo.widget.OnRangeChangedListener;

public class InsertRangeListener implements OnRangeChangedListener {

    public final InsertAudioActivity activity;

    public InsertRangeListener(InsertAudioActivity insertAudioActivity) {
        this.activity = insertAudioActivity;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    /**
     * Only leftValue is used, and it is rounded to whole seconds first: 12.4 becomes 12, which
     * becomes 12000 ms before formatting.
     */
    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        // the bar works in seconds, the formatter in milliseconds
        String time = this.activity.logger.formatTime(Math.round(leftValue) * 1000);
        this.activity.tv_msg.setText("Selected insert point: " + time);
        this.activity.sb_split.setIndicatorText(time);
    }
}
