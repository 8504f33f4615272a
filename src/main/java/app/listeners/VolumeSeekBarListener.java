/*
 * Keeps the volume seek bar in steps of ten and records the chosen percent as the activity's
 * pending volume, which is also shown in the text view.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import music.musiceditor.audioeditor.activity.VideoToAudioActivity;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoToAudioActivity activity;
    public final TextView valueText;

    public VolumeSeekBarListener(VideoToAudioActivity activity, TextView valueText) {
        this.activity = activity;
        this.valueText = valueText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division rounds down to a multiple of ten, e.g. 47 gives 40. The setProgress
        // call then reports 40, which maps to itself, so the snapping stops there.
        int percent = (progress / 10) * 10;
        seekBar.setProgress(percent);
        activity.pendingVolume = percent;
        valueText.setText(percent + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Not used
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Not used
    }
}
