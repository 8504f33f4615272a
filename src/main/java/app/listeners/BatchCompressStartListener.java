/*
 * Turns the three spinner choices in the batch compression dialog into encoder settings on the
 * activity, then closes the dialog. Bitrate labels map to an option and value pair, sample-rate
 * labels to a bare number and channel labels to a count. Each of the three choices falls back to a
 * default when its label matches no case. BatchCompressProcessListener later reads these fields
 * when it builds its Bundle.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;

public class BatchCompressStartListener implements View.OnClickListener {
    public final BatchCompressAudioActivity activity;
    public final Spinner bitrateSpinner;
    public final Spinner frequencySpinner;
    public final Spinner channelSpinner;
    public final Dialog dialog;

    public BatchCompressStartListener(BatchCompressAudioActivity activity, Spinner bitrateSpinner, Spinner frequencySpinner, Spinner channelSpinner, Dialog dialog) {
        this.activity = activity;
        this.bitrateSpinner = bitrateSpinner;
        this.frequencySpinner = frequencySpinner;
        this.channelSpinner = channelSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The raw label is kept on the activity alongside the mapped values; a spinner with no
        // selection returns null here, and toString would then throw.
        this.activity.bitrateSpinnerValue = bitrateSpinner.getSelectedItem().toString();
        // VBR labels map to -q:a with a quality number and CBR labels to -b:a with a kilobit rate;
        // for example "190kb/s VBR" gives -q:a 2 and "96kb/s CBR" gives -b:a 96k.
        switch (this.activity.bitrateSpinnerValue) {
            // Lower -q:a numbers go with higher listed rates: 0 for 245kb/s, 2 for 190, 4 for 165
            // and 6 for 115.
            case "165kb/s VBR": {
                this.activity.bitrateOption = "-q:a";
                this.activity.bitrateValue = "4";
                break;
            }
            case "190kb/s VBR": {
                this.activity.bitrateOption = "-q:a";
                this.activity.bitrateValue = "2";
                break;
            }
            case "128kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "128k";
                break;
            }
            case "32kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "32k";
                break;
            }
            case "64kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "64k";
                break;
            }
            case "115kb/s VBR": {
                this.activity.bitrateOption = "-q:a";
                this.activity.bitrateValue = "6";
                break;
            }
            case "96kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "96k";
                break;
            }
            case "320kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "320k";
                break;
            }
            case "245kb/s VBR": {
                this.activity.bitrateOption = "-q:a";
                this.activity.bitrateValue = "0";
                break;
            }
            case "192kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "192k";
                break;
            }
            case "256kb/s CBR": {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "256k";
                break;
            }
            // An unmatched label falls back to the same pair as "128kb/s CBR".
            default: {
                this.activity.bitrateOption = "-b:a";
                this.activity.bitrateValue = "128k";
                break;
            }
        }

        // Each case strips the Hz suffix, so "44100Hz" becomes "44100".
        this.activity.frequencySpinnerValue = frequencySpinner.getSelectedItem().toString();
        switch (this.activity.frequencySpinnerValue) {
            case "22050Hz": {
                this.activity.frequency = "22050";
                break;
            }
            case "11025Hz": {
                this.activity.frequency = "11025";
                break;
            }
            case "8000Hz": {
                this.activity.frequency = "8000";
                break;
            }
            case "16000Hz": {
                this.activity.frequency = "16000";
                break;
            }
            case "32000Hz": {
                this.activity.frequency = "32000";
                break;
            }
            case "44100Hz": {
                this.activity.frequency = "44100";
                break;
            }
            case "48000Hz": {
                this.activity.frequency = "48000";
                break;
            }
            // An unmatched rate falls back to 48000, the highest listed option.
            default: {
                this.activity.frequency = "48000";
                break;
            }
        }

        // Unlike the bitrate and frequency labels, the channel label is not stored on the
        // activity.
        String channelType = channelSpinner.getSelectedItem().toString();

        // Stereo and any unrecognised label both give 2 channels; only Mono gives 1.
        if (channelType.equals("Stereo")) {
            this.activity.channel = "2";
        } else if (channelType.equals("Mono")) {
            this.activity.channel = "1";
        } else {
            this.activity.channel = "2";
        }

        // The dialog closes only after all four setting fields have been written.
        this.dialog.dismiss();
    }
}
