/*
 * Seek bar listener that snaps the volume bar to steps of ten and mirrors the value into the edit
 * screen's pendingVolume and a percent label.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import music.musiceditor.audioeditor.activity.EditAudioActivity;

public class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditAudioActivity activity;
    public final TextView percentText;

    public PercentSeekBarListener(EditAudioActivity activity, TextView percentText) {
        this.activity = activity;
        this.percentText = percentText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division drops the ones digit, so 47 becomes 40 and 9 becomes 0. The setProgress
        // call may re-enter here, but the value is already a multiple of ten.
        progress = progress / 10 * 10;
        seekBar.setProgress(progress);
        activity.pendingVolume = progress;
        percentText.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
