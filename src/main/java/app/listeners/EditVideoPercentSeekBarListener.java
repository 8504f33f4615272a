/*
 * Snaps a seek bar to steps of ten, stores the snapped value on the activity as pendingVolume and
 * shows it as a percent label.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import music.musiceditor.audioeditor.activity.EditVideoActivity;

public class EditVideoPercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditVideoActivity activity;
    public final TextView percentLabel;

    public EditVideoPercentSeekBarListener(EditVideoActivity activity, TextView percentLabel) {
        this.activity = activity;
        this.percentLabel = percentLabel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division rounds down to a multiple of ten: 57 becomes 50 and 9 becomes 0.
        progress = progress / 10 * 10;
        // If the value changed, setProgress fires this callback again, and that second call finds
        // a multiple of ten and leaves it unchanged.
        seekBar.setProgress(progress);
        activity.pendingVolume = progress;
        percentLabel.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No operation
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No operation
    }
}
