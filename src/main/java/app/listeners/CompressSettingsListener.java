/*
 * On the compress dialog's confirm click, reads the three spinners and stores the resulting
 * encoder settings on CompressAudioActivity before dismissing the dialog. The settings are a
 * bitrate option and value, a sample rate and a channel count. The spinner labels must match the
 * case strings exactly. Any other label falls back to the defaults of -b:a 128k, 48000 and 2
 * channels.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import music.musiceditor.audioeditor.activity.CompressAudioActivity;

public class CompressSettingsListener implements View.OnClickListener
{
    public final CompressAudioActivity activity;
    public final Spinner bitrateSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner channelSpinner;
    public final Dialog dialog;

    public CompressSettingsListener(CompressAudioActivity activity, Spinner spinner, Spinner sampleRateSpinner, Spinner channelSpinner, Dialog dialog)
    {
        this.activity = activity;
        this.bitrateSpinner = spinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.channelSpinner = channelSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The bitrate label is stored alongside the derived values, so the activity keeps the text
        // the user picked.
        activity.bitrateLabel = bitrateSpinner.getSelectedItem().toString();
        // CBR labels map to "-b:a" with a fixed rate, so "192kb/s CBR" gives -b:a 192k. VBR labels
        // map to "-q:a" with a quality number that falls as the label's rate rises: 245 gives 0,
        // 190 gives 2, 165 gives 4 and 115 gives 6.
        switch (activity.bitrateLabel)
        {
            case "32kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "32k";
                break;
            case "64kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "64k";
                break;
            case "96kb/s CBR":
                activity.bitrateOption = "-b:a";
                activity.bitrate = "96k";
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
            case "245kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "0";
                break;
            case "190kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "2";
                break;
            case "115kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "6";
                break;
            case "165kb/s VBR":
                activity.bitrateOption = "-q:a";
                activity.bitrate = "4";
                break;
            default:
                activity.bitrateOption = "-b:a";
                activity.bitrate = "128k";
        }

        activity.sampleRateLabel = sampleRateSpinner.getSelectedItem().toString();
        // Each sample-rate value is its label without the "Hz" suffix, so "44100Hz" becomes
        // "44100".
        switch (activity.sampleRateLabel)
        {
            case "8000Hz":
                activity.sampleRate = "8000";
                break;

            case "11025Hz":
                activity.sampleRate = "11025";
                break;

            case "16000Hz":
                activity.sampleRate = "16000";
                break;

            case "22050Hz":
                activity.sampleRate = "22050";
                break;

            case "32000Hz":
                activity.sampleRate = "32000";
                break;

            case "44100Hz":
                activity.sampleRate = "44100";
                break;

            case "48000Hz":
                activity.sampleRate = "48000";
                break;
            default:
                activity.sampleRate = "48000";
        }

        // Only the derived count is stored for the channel, not the label: "Mono" gives 1 and
        // anything else gives 2.
        String channel = channelSpinner.getSelectedItem().toString();
        switch (channel)
        {
            case "Mono":
                activity.channelCount = "1";
                break;
            case "Stereo":
                activity.channelCount = "2";
                break;
            default:
                activity.channelCount = "2";

        }
        // The dialog is dismissed only after all five settings fields have been written.
        dialog.dismiss();
    }
}
