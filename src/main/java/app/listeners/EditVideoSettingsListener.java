/*
 * Applies the edit-video settings dialog. On click each spinner's label goes through two switches:
 * the first maps the text to an index, the second turns that index into the values written to the
 * activity's fields. An unknown label leaves the index at the sentinel 65535, which falls to that
 * switch's default. The volume from the dialog is copied last, and then the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import music.musiceditor.audioeditor.activity.EditVideoActivity;

public class EditVideoSettingsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Spinner bitrateSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner channelSpinner;
    /**
     * Despite its name, this spinner's label sets the fade-in length and state.
     */
    public final Spinner durationSpinner;
    /**
     * This spinner sets the fade-out length and state.
     */
    public final Spinner fadeSpinner;
    /**
     * Every result of the click ends up in public fields on this activity, which later code reads.
     */
    public final EditVideoActivity activity;

    public EditVideoSettingsListener(EditVideoActivity editVideoActivity, Spinner bitrateSpinner, Spinner sampleRateSpinner, Spinner channelSpinner, Spinner durationSpinner, Spinner fadeSpinner, Dialog dialog) {
        this.activity = editVideoActivity;
        this.bitrateSpinner = bitrateSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.channelSpinner = channelSpinner;
        this.durationSpinner = durationSpinner;
        this.fadeSpinner = fadeSpinner;
        this.dialog = dialog;
    }

    /**
     * Each spinner needs a selected item, because toString is called on it directly.
     */
    @Override
    public void onClick(View view) {
        // The raw label is stored too, so the activity keeps the displayed text as well as the
        // derived flag and value.
        this.activity.audioBitrateLabel = this.bitrateSpinner.getSelectedItem().toString();
        // 65535 is the largest char value, and no case uses it, so it stands for "no match".
        char bitrateIndex = 65535;
        // The indexes do not follow bitrate order: "165kb/s VBR" maps to 4, which then gives
        // "-q:a" with "4", while "128kb/s CBR" maps to 1 and gives "-b:a" with "128k".
        switch (this.activity.audioBitrateLabel) {
            case "32kb/s CBR":
                bitrateIndex = 0;
                break;
            case "64kb/s CBR":
                bitrateIndex = 2;
                break;
            case "115kb/s VBR":
                bitrateIndex = 7;
                break;
            case "128kb/s CBR":
                bitrateIndex = 1;
                break;
            case "165kb/s VBR":
                bitrateIndex = 4;
                break;
            case "190kb/s VBR":
                bitrateIndex = 3;
                break;
            case "192kb/s CBR":
                bitrateIndex = 5;
                break;
            case "245kb/s VBR":
                bitrateIndex = 9;
                break;
            case "256kb/s CBR":
                bitrateIndex = 6;
                break;
            case "320kb/s CBR":
                bitrateIndex = 8;
                break;
        }
        // CBR entries use a fixed bitrate, VBR entries a quality level
        switch (bitrateIndex) {
            case 0:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "32k";
                break;
            case 1:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "128k";
                break;
            case 2:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "64k";
                break;
            case 3:
                this.activity.audioBitrateFlag = "-q:a";
                this.activity.audioBitrate = "2";
                break;
            case 4:
                this.activity.audioBitrateFlag = "-q:a";
                this.activity.audioBitrate = "4";
                break;
            case 5:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "192k";
                break;
            case 6:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "256k";
                break;
            case 7:
                this.activity.audioBitrateFlag = "-q:a";
                this.activity.audioBitrate = "6";
                break;
            case 8:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "320k";
                break;
            case 9:
                this.activity.audioBitrateFlag = "-q:a";
                this.activity.audioBitrate = "0";
                break;
            // An unmatched label gets the same result as "128kb/s CBR".
            default:
                this.activity.audioBitrateFlag = "-b:a";
                this.activity.audioBitrate = "128k";
                break;
        }
        // Like the bitrate, the shown sample-rate label is kept on the activity.
        this.activity.sampleRateLabel = this.sampleRateSpinner.getSelectedItem().toString();
        char sampleRateIndex = 65535;
        // For example, "22050Hz" maps to 1, and case 1 writes "22050".
        switch (this.activity.sampleRateLabel) {
            case "16000Hz":
                sampleRateIndex = 2;
                break;
            case "22050Hz":
                sampleRateIndex = 1;
                break;
            case "44100Hz":
                sampleRateIndex = 3;
                break;
            case "48000Hz":
                sampleRateIndex = 4;
                break;
            case "8000Hz":
                sampleRateIndex = 0;
                break;
        }
        switch (sampleRateIndex) {
            case 0:
                this.activity.sampleRate = "8000";
                break;
            case 1:
                this.activity.sampleRate = "22050";
                break;
            case 2:
                this.activity.sampleRate = "16000";
                break;
            case 3:
                this.activity.sampleRate = "44100";
                break;
            case 4:
                this.activity.sampleRate = "48000";
                break;
            // Any unmatched label yields "48000", the same as "48000Hz".
            default:
                this.activity.sampleRate = "48000";
                break;
        }
        // Only the derived channel count is stored; the label itself is not kept on the activity.
        String channelLabel = this.channelSpinner.getSelectedItem().toString();
        char channelIndex = 65535;
        switch (channelLabel) {
            case "Stereo":
                channelIndex = 0;
                break;
            case "Mono":
                channelIndex = 1;
                break;
        }
        // "Stereo" gives "2", "Mono" gives "1", and anything else falls back to "2".
        switch (channelIndex) {
            case 0:
                this.activity.audioChannels = "2";
                break;
            case 1:
                this.activity.audioChannels = "1";
                break;
            default:
                this.activity.audioChannels = "2";
                break;
        }
        // The fade-in table maps "Ns" to index N-1, so "3s" becomes 2 and then duration "3".
        String fadeInLabel = this.durationSpinner.getSelectedItem().toString();
        char fadeInIndex = 65535;
        switch (fadeInLabel) {
            case "1s":
                fadeInIndex = 0;
                break;
            case "2s":
                fadeInIndex = 1;
                break;
            case "3s":
                fadeInIndex = 2;
                break;
            case "4s":
                fadeInIndex = 3;
                break;
            case "5s":
                fadeInIndex = 4;
                break;
            case "6s":
                fadeInIndex = 5;
                break;
            case "7s":
                fadeInIndex = 6;
                break;
            case "8s":
                fadeInIndex = 7;
                break;
            case "9s":
                fadeInIndex = 8;
                break;
            case "10s":
                fadeInIndex = 9;
                break;
            // Index 10 has no case below, so "OFF" lands in the default branch in the same way an
            // unknown label does.
            case "OFF":
                fadeInIndex = 10;
                break;
        }
        // "OFF" and unknown entries disable the fade and keep the default length
        switch (fadeInIndex) {
            case 0:
                this.activity.fadeInDuration = "1";
                this.activity.fadeInType = "ON";
                break;
            case 1:
                this.activity.fadeInDuration = "2";
                this.activity.fadeInType = "ON";
                break;
            case 2:
                this.activity.fadeInDuration = "3";
                this.activity.fadeInType = "ON";
                break;
            case 3:
                this.activity.fadeInDuration = "4";
                this.activity.fadeInType = "ON";
                break;
            case 4:
                this.activity.fadeInDuration = "5";
                this.activity.fadeInType = "ON";
                break;
            case 5:
                this.activity.fadeInDuration = "6";
                this.activity.fadeInType = "ON";
                break;
            case 6:
                this.activity.fadeInDuration = "7";
                this.activity.fadeInType = "ON";
                break;
            case 7:
                this.activity.fadeInDuration = "8";
                this.activity.fadeInType = "ON";
                break;
            case 8:
                this.activity.fadeInDuration = "9";
                this.activity.fadeInType = "ON";
                break;
            case 9:
                this.activity.fadeInDuration = "10";
                this.activity.fadeInType = "ON";
                break;
            default:
                this.activity.fadeInDuration = "5";
                this.activity.fadeInType = "OFF";
                break;
        }
        // The fade-out spinner uses the same table, so "7s" becomes index 6, which gives duration
        // "7" and type "ON".
        String fadeOutLabel = this.fadeSpinner.getSelectedItem().toString();
        char fadeOutIndex = 65535;
        switch (fadeOutLabel) {
            case "1s":
                fadeOutIndex = 0;
                break;
            case "2s":
                fadeOutIndex = 1;
                break;
            case "3s":
                fadeOutIndex = 2;
                break;
            case "4s":
                fadeOutIndex = 3;
                break;
            case "5s":
                fadeOutIndex = 4;
                break;
            case "6s":
                fadeOutIndex = 5;
                break;
            case "7s":
                fadeOutIndex = 6;
                break;
            case "8s":
                fadeOutIndex = 7;
                break;
            case "9s":
                fadeOutIndex = 8;
                break;
            case "10s":
                fadeOutIndex = 9;
                break;
            case "OFF":
                fadeOutIndex = 10;
                break;
        }
        switch (fadeOutIndex) {
            case 0:
                this.activity.fadeOutDuration = "1";
                this.activity.fadeOutType = "ON";
                break;
            case 1:
                this.activity.fadeOutDuration = "2";
                this.activity.fadeOutType = "ON";
                break;
            case 2:
                this.activity.fadeOutDuration = "3";
                this.activity.fadeOutType = "ON";
                break;
            case 3:
                this.activity.fadeOutDuration = "4";
                this.activity.fadeOutType = "ON";
                break;
            case 4:
                this.activity.fadeOutDuration = "5";
                this.activity.fadeOutType = "ON";
                break;
            case 5:
                this.activity.fadeOutDuration = "6";
                this.activity.fadeOutType = "ON";
                break;
            case 6:
                this.activity.fadeOutDuration = "7";
                this.activity.fadeOutType = "ON";
                break;
            case 7:
                this.activity.fadeOutDuration = "8";
                this.activity.fadeOutType = "ON";
                break;
            case 8:
                this.activity.fadeOutDuration = "9";
                this.activity.fadeOutType = "ON";
                break;
            case 9:
                this.activity.fadeOutDuration = "10";
                this.activity.fadeOutType = "ON";
                break;
            // As with fade-in, this branch sets the duration to "5" but the type to "OFF".
            default:
                this.activity.fadeOutDuration = "5";
                this.activity.fadeOutType = "OFF";
                break;
        }
        EditVideoActivity editVideoActivity = this.activity;
        // The volume takes the value the dialog's bar left pending.
        editVideoActivity.volume = editVideoActivity.pendingVolume;
        // The dismiss comes after every field has been written, so anything reacting to the dialog
        // closing sees the final settings.
        this.dialog.dismiss();
    }
}
