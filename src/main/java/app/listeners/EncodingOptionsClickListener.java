/*
 * Reads the encoding dialog's selections, writes them into the edit activity's fields as strings,
 * and then closes the dialog. Each spinner's selected label is matched against fixed texts, and a
 * label that matches none of them takes a default instead of failing. Bitrate sets both a flag and
 * its value, and each fade sets an ON/OFF mode plus a number of seconds. Volume is copied from the
 * activity's pending volume, and speed comes from the range bar's left thumb. Every field is
 * written before the dismiss, so code that reads them after the dialog closes sees the new
 * choices.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import music.musiceditor.audioeditor.activity.EditAudioActivity;

public class EncodingOptionsClickListener implements View.OnClickListener {

    public final EditAudioActivity activity;
    public final Dialog dialog;
    /**
     * The spinners are read only inside onClick, so their selections at click time are what count.
     */
    public final Spinner bitrateSpinner;
    public final Spinner sampleRateSpinner;
    public final Spinner channelSpinner;
    public final Spinner fadeInSpinner;
    public final Spinner fadeOutSpinner;
    public final RangeSeekBar rangeBar;

    public EncodingOptionsClickListener(EditAudioActivity activity, Spinner bitrateSpinner, Spinner sampleRateSpinner,
                                        Spinner channelSpinner, Spinner fadeInSpinner, Spinner fadeOutSpinner,
                                        RangeSeekBar rangeBar, Dialog dialog) {
        this.activity = activity;
        this.bitrateSpinner = bitrateSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.channelSpinner = channelSpinner;
        this.fadeInSpinner = fadeInSpinner;
        this.fadeOutSpinner = fadeOutSpinner;
        this.rangeBar = rangeBar;
        this.dialog = dialog;
    }

    @Override
   public void onClick(View view) {
      // Bitrate processing
      activity.bitrateLabel = bitrateSpinner.getSelectedItem().toString();
      // CBR labels pair "-b:a" with a fixed rate such as "192k". VBR labels pair "-q:a" with a
      // quality number that falls as the label's rate rises, e.g. "245kb/s VBR" gives "0" and
      // "115kb/s VBR" gives "6". The label itself is kept in bitrateLabel.
      switch (activity.bitrateLabel) {
          case "32kb/s CBR":
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "32k";
              break;
          case "64kb/s CBR":
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "64k";
              break;
          case "128kb/s CBR":
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "128k";
              break;
          case "192kb/s CBR":
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "192k";
              break;
          case "256kb/s CBR":
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "256k";
              break;
          case "320kb/s CBR":
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "320k";
              break;
          case "115kb/s VBR":
              activity.bitrateFlag = "-q:a";
              activity.bitrate = "6";
              break;
          case "165kb/s VBR":
              activity.bitrateFlag = "-q:a";
              activity.bitrate = "4";
              break;
          case "190kb/s VBR":
              activity.bitrateFlag = "-q:a";
              activity.bitrate = "2";
              break;
          case "245kb/s VBR":
              activity.bitrateFlag = "-q:a";
              activity.bitrate = "0";
              break;
          // Any label not listed above falls back to the 128k constant-rate pair.
          default:
              activity.bitrateFlag = "-b:a";
              activity.bitrate = "128k";
              break;
      }

      // Sample rate processing
      activity.sampleRateLabel = sampleRateSpinner.getSelectedItem().toString();
      // The label is stored in sampleRateLabel and the number without "Hz" in sampleRate.
      // "48000Hz" and any unlisted label both give "48000".
      switch (activity.sampleRateLabel) {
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
          case "48000Hz":
          default:
              activity.sampleRate = "48000";
              break;
      }

      // Channel count processing
      String channelLabel = channelSpinner.getSelectedItem().toString();
      // Only "Mono" gives one channel; every other label gives "2". Unlike bitrate and sample
      // rate, the label is not stored on the activity.
      switch (channelLabel) {
          case "Mono":
              activity.channels = "1";
              break;
          case "Stereo":
          default:
              activity.channels = "2";
              break;
      }

      // Fade in processing
      String fadeInLabel = fadeInSpinner.getSelectedItem().toString();
      // Labels "1s" to "10s" turn the fade on with that many seconds, e.g. "3s" gives ON and "3".
      switch (fadeInLabel) {
          case "1s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "1";
              break;
          case "2s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "2";
              break;
          case "3s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "3";
              break;
          case "4s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "4";
              break;
          case "5s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "5";
              break;
          case "6s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "6";
              break;
          case "7s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "7";
              break;
          case "8s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "8";
              break;
          case "9s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "9";
              break;
          case "10s":
              activity.fadeInMode = "ON";
              activity.fadeInSeconds = "10";
              break;
          // An unlisted label sets the mode to OFF but still writes "5" to the seconds field, so
          // the mode, not the seconds, shows whether a fade was chosen.
          default:
              activity.fadeInMode = "OFF";
              activity.fadeInSeconds = "5";
              break;
      }

      // Fade out processing
      String fadeOutLabel = fadeOutSpinner.getSelectedItem().toString();
      // Same mapping as for fade in, written to the fade-out fields.
      switch (fadeOutLabel) {
          case "1s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "1";
              break;
          case "2s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "2";
              break;
          case "3s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "3";
              break;
          case "4s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "4";
              break;
          case "5s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "5";
              break;
          case "6s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "6";
              break;
          case "7s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "7";
              break;
          case "8s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "8";
              break;
          case "9s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "9";
              break;
          case "10s":
              activity.fadeOutMode = "ON";
              activity.fadeOutSeconds = "10";
              break;
          // As with fade in, an unlisted label gives OFF with "5" seconds.
          default:
              activity.fadeOutMode = "OFF";
              activity.fadeOutSeconds = "5";
              break;
      }

      // Volume, speed formatting
      activity.volume = activity.pendingVolume;
      // Speed is rounded to two decimals through a string round trip, e.g. 1.5 gives "1.50" and
      // then 1.5f; the point is fixed, since parseFloat reads no comma.
      NumberFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
      activity.playbackSpeed = Float.parseFloat(df.format(rangeBar.getLeftSeekBar().getProgress()));

      // The dismiss comes last, after every field above has been set.
      dialog.dismiss();
   }
}
