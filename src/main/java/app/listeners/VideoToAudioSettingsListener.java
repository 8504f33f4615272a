/*
 * Confirm-button listener for the video-to-audio settings dialog that turns each spinner's
 * selected label into values stored on VideoToAudioActivity. The bitrate label becomes an FFmpeg
 * option name and value. Sample rate and channel labels become numeric strings. Each fade label
 * becomes an ON/OFF mode plus a seconds value. Labels are compared as exact strings, so any text
 * that matches no case takes the default branch. Finally it copies pendingVolume into volume and
 * closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import music.musiceditor.audioeditor.activity.VideoToAudioActivity;

public class VideoToAudioSettingsListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;
    public final Spinner bitrateSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner channelSpinner;
    public final Spinner fadeInSpinner;
    public final Spinner fadeOutSpinner;
    public final Dialog dialog;

    public VideoToAudioSettingsListener(VideoToAudioActivity activity, Spinner bitrateSpinner,
            Spinner sampleRateSpinner, Spinner channelSpinner, Spinner fadeInSpinner,
            Spinner fadeOutSpinner, Dialog dialog) {
        this.activity = activity;
        this.bitrateSpinner = bitrateSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.channelSpinner = channelSpinner;
        this.fadeInSpinner = fadeInSpinner;
        this.fadeOutSpinner = fadeOutSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A spinner with no selected item gives null, and toString then throws before any field is
        // written, leaving the dialog open.
        String label = bitrateSpinner.getSelectedItem().toString();
        // The raw label is stored as well, separately from the option and value derived from it.
        activity.bitrateLabel = label;
        switch (label) {
            // CBR labels map to FFmpeg's audio bitrate option "-b:a" with the rate in kilobits, so
            // "192kb/s CBR" gives -b:a 192k.
            case "32kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "32k";
                break;
            case "64kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "64k";
                break;
            case "128kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "128k";
                break;
            case "192kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "192k";
                break;
            case "256kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "256k";
                break;
            case "320kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "320k";
                break;
            // VBR labels map to FFmpeg's audio quality option "-q:a" with a quality number instead
            // of a rate. "245kb/s VBR" gives 0, "190kb/s VBR" 2, "165kb/s VBR" 4 and "115kb/s VBR"
            // 6, so a lower number goes with a higher listed rate.
            case "190kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "2";
                break;
            case "165kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "4";
                break;
            case "115kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "6";
                break;
            case "245kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "0";
                break;
            // An unknown label falls back to 128k CBR, the same result as "128kb/s CBR".
            default:
                activity.bitrateOption = "-b:a";
                activity.bitrate = "128k";
                break;
        }
        String rateLabel = sampleRateSpinner.getSelectedItem().toString();
        activity.sampleRateLabel = rateLabel;
        // The Hz suffix is dropped. Any label not listed, including one for 48 kHz, gives "48000".
        switch (rateLabel) {
            case "8000Hz":
                activity.sampleRate = "8000";
                break;
            case "16000Hz":
                activity.sampleRate = "16000";
                break;
            case "22050Hz":
                activity.sampleRate = "22050";
                break;
            case "44100Hz":
                activity.sampleRate = "44100";
                break;
            default:
                activity.sampleRate = "48000";
                break;
        }
        String channelLabel = channelSpinner.getSelectedItem().toString();
        // Only the exact label "Mono" gives one channel; every other label gives two.
        if (channelLabel.equals("Mono")) {
            activity.channelCount = "1";
        } else {
            activity.channelCount = "2";
        }
        String fadeInLabel = fadeInSpinner.getSelectedItem().toString();
        // Labels "1s" to "10s" turn the fade on with that number of seconds. Any other label turns
        // it off but still stores "5", so readers should check the mode before the seconds.
        switch (fadeInLabel) {
            case "1s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "1";
                break;
            case "2s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "2";
                break;
            case "3s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "3";
                break;
            case "4s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "4";
                break;
            case "5s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "5";
                break;
            case "6s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "6";
                break;
            case "7s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "7";
                break;
            case "8s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "8";
                break;
            case "9s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "9";
                break;
            case "10s":
                activity.startFadeMode = "ON";
                activity.startFadeSeconds = "10";
                break;
            default:
                activity.startFadeMode = "OFF";
                activity.startFadeSeconds = "5";
                break;
        }
        String fadeOutLabel = fadeOutSpinner.getSelectedItem().toString();
        // Same mapping as the fade-in switch, written to endFadeMode and endFadeSeconds, with OFF
        // and "5" as the default.
        switch (fadeOutLabel) {
            case "1s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "1";
                break;
            case "2s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "2";
                break;
            case "3s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "3";
                break;
            case "4s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "4";
                break;
            case "5s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "5";
                break;
            case "6s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "6";
                break;
            case "7s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "7";
                break;
            case "8s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "8";
                break;
            case "9s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "9";
                break;
            case "10s":
                activity.endFadeMode = "ON";
                activity.endFadeSeconds = "10";
                break;
            default:
                activity.endFadeMode = "OFF";
                activity.endFadeSeconds = "5";
                break;
        }
        // This copies the activity's pendingVolume into volume. The dialog closes only after
        // every field has been written.
        activity.volume = activity.pendingVolume;
        dialog.dismiss();
    }
}
