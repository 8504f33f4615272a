/*
 * Handles the create button of the blank-audio dialog. It closes the dialog and turns the chosen
 * bitrate, sample rate, channel and format labels into option values stored on the activity. It
 * then converts the duration button's minutes.seconds value to whole seconds and starts
 * MyProcessActivity with all of these in a Bundle. The activity's spinners, durationButton and
 * downloadDialog must already be set when the click arrives. The values are written to the
 * activity's fields first, and the Bundle is then filled from those fields.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import music.musiceditor.audioeditor.activity.BlankAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class BlankAudioCreateListener implements View.OnClickListener {
    /**
     * The activity owns the dialog, the spinners, the duration button and every field this
     * listener writes.
     */
    public final BlankAudioActivity activity;
    /**
     * Supplies the output name; its text is sent unchanged, so an empty field sends an empty name.
     */
    public final TextView textView;

    public BlankAudioCreateListener(BlankAudioActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * Maps the dialog's spinner labels to encoder arguments, then opens MyProcessActivity with
     * them.
     */
    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is gone before the next screen opens.
        this.activity.downloadDialog.dismiss();
        // The raw label is saved on the activity as well as mapped below.
        this.activity.bitrateLabel = this.activity.bitrateSpinner.getSelectedItem().toString();
        // Labels must match the spinner text exactly. Any other label falls back to 128k.
        switch (this.activity.bitrateLabel) {
            case "32kb/s CBR":
                // Every case, the default included, sets the same constant-bitrate flag; only the
                // rate value differs.
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "32k";
                break;
            case "64kb/s CBR":
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "64k";
                break;
            case "128kb/s CBR":
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "128k";
                break;
            case "192kb/s CBR":
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "192k";
                break;
            case "256kb/s CBR":
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "256k";
                break;
            case "320kb/s CBR":
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "320k";
                break;
            default:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.defaultBitrate = "128k";
                break;
        }
        // As with the bitrate, the label is kept on the activity next to the number it maps to.
        this.activity.frequencyLabel = this.activity.frequencySpinner.getSelectedItem().toString();
        // A frequency that is not listed defaults to 48000.
        switch (this.activity.frequencyLabel) {
            case "8000Hz":
                this.activity.defaultFrequency = "8000";
                break;
            case "16000Hz":
                this.activity.defaultFrequency = "16000";
                break;
            case "22050Hz":
                this.activity.defaultFrequency = "22050";
                break;
            case "44100Hz":
                this.activity.defaultFrequency = "44100";
                break;
            default:
                this.activity.defaultFrequency = "48000";
                break;
        }
        // Only the mapped count is stored; the channel label itself is not kept.
        String channels = this.activity.channelSpinner.getSelectedItem().toString();
        // Mono gives one channel. Any other label gives two.
        switch (channels) {
            case "Mono":
                this.activity.channelCount = "1";
                break;
            case "Stereo":
                this.activity.channelCount = "2";
                break;
            default:
                this.activity.channelCount = "2";
                break;
        }
        // The extension and mime type are always set as a pair, so they cannot disagree.
        String formate_label = this.activity.typeSpinner.getSelectedItem().toString();
        // An unknown format falls back to mp3 with audio/mpeg.
        switch (formate_label) {
            case "mp3":
                this.activity.fileExtension = "mp3";
                this.activity.mimeType = "audio/mpeg";
                break;
            case "wav":
                this.activity.fileExtension = "wav";
                this.activity.mimeType = "audio/x-wav";
                break;
            case "m4a":
                this.activity.fileExtension = "m4a";
                this.activity.mimeType = "audio/mp4";
                break;
            default:
                this.activity.fileExtension = "mp3";
                this.activity.mimeType = "audio/mpeg";
                break;
        }
        // the value is minutes.seconds; convert it to seconds
        int endMin = (int) Float.parseFloat(this.activity.durationButton.getValue());
        // parseFloat throws NumberFormatException if the value is not numeric.
        float endTimestamp = Float.parseFloat(this.activity.durationButton.getValue());
        // The fraction is not carried into minutes, so 2.75 gives 75 + 120 = 195 seconds.
        float endCalculate = endTimestamp - endMin;
        // For example, 2.30 gives endMin 2 and a fraction near 0.30, so 30 + 120 = 150 seconds.
        // The fraction is rounded, since 0.2999 * 100 would truncate to 29.
        int calculated_trim_end = Math.round(endCalculate * 100.0F) + endMin * 60;


        // The string values come from the activity fields just written, not from the spinners
        // again, so the Bundle and the activity hold the same choices.
        Bundle b = new Bundle();
        b.putString("bitrate", this.activity.audioBitrateFlag);
        b.putString("bitrate_val", this.activity.defaultBitrate);
        b.putString("frequency", this.activity.defaultFrequency);
        b.putString("channel", this.activity.channelCount);
        b.putString("formateType", this.activity.fileExtension);
        b.putString("mime_type", this.activity.mimeType);
        b.putString("nameWithoutExtension", this.textView.getText().toString());
        // The duration is sent in whole seconds.
        b.putInt("duration", calculated_trim_end);
        // Marks this request as a BlankAudio job.
        b.putString("Type", "BlankAudio");
        // The Bundle is copied into the intent, and this screen stays open behind
        // MyProcessActivity.
        Intent intent = new Intent(this.activity, MyProcessActivity.class);
        intent.putExtras(b);
        this.activity.startActivity(intent);
    }
}
