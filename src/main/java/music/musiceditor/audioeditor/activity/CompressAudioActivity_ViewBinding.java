/*
 * Wires CompressAudioActivity to its layout: the constructor finds required views in the source
 * view, stores two of them in activity fields, and gives four views debounced click handlers for
 * play/pause, back, the download sheet and the advanced-settings dialog. The handlers keep no
 * state of their own; they read and write the activity's fields (videoView, handler,
 * progressRunnable, seekBar, downloadDialog and the bitrate, sample-rate and channel values). The
 * clickable views are kept in fields so that unbind can remove their listeners. unbind may run
 * only once, because a second call finds target null and throws.
 */
package music.musiceditor.audioeditor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.CompressDialogDismissListener;
import app.listeners.CompressExportListener;
import app.listeners.CompressHideListener;
import app.listeners.CompressSettingsListener;

import java.util.ArrayList;
import java.util.Objects;

import music.musiceditor.audioeditor.R;

public class CompressAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public CompressAudioActivity target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    public View viewImgPlay;

    public View viewBack;

    public View viewDownload;

    public View viewSettingAudio;

    @Override
    public void unbind() {
        CompressAudioActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the other fields, so a repeated unbind fails at the null check
        // instead of clearing the fields again.
        this.target = null;
        target.txtVideoTrimSeconds = null;
        target.imgPlay = null;
        // Removing each listener drops the anonymous handler, which holds the activity through the
        // captured constructor parameter.
        this.viewImgPlay.setOnClickListener(null);
        this.viewImgPlay = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewDownload.setOnClickListener(null);
        this.viewDownload = null;
        this.viewSettingAudio.setOnClickListener(null);
        this.viewSettingAudio = null;
    }

    public CompressAudioActivity_ViewBinding(CompressAudioActivity activity, View source) {
        this.target = activity;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not a TextView, so layout mismatches fail at bind time.
        activity.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        // One lookup serves both as the imgPlay field and as the play/pause click target.
        View view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        activity.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.viewImgPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CompressAudioActivity target = activity;
                // Toggle: a playing video is paused and shows the play icon, otherwise it starts
                // and shows the pause icon.
                if (target.videoView.isPlaying()) {
                    VideoView videoView = target.videoView;
                    if (videoView != null) {
                        videoView.pause();
                        target.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        return;
                    }
                    return;
                }
                VideoView videoView2 = target.videoView;
                if (videoView2 != null) {
                    videoView2.start();
                    target.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                    // The updater is posted on every start; a copy left running from a pause is
                    // removed first, so only one runs.
                    target.handler.removeCallbacks(target.progressRunnable);
                    // Progress 0 means playback starts from the beginning, so the time label is
                    // reset before the first update runs.
                    if (target.seekBar.getProgress() == 0) {
                        target.videoLengthView.setText("00:00");
                    }
                    // The first progress update runs 100 ms after start.
                    target.handler.postDelayed(target.progressRunnable, 100);
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        this.viewBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.finish();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        this.viewDownload = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CompressAudioActivity target = activity;
                // The preferences file is private and named by the folderName string resource.
                SharedPreferences pref = target.getSharedPreferences(target.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // count actions while no review has been given
                if (pref.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(pref, "AddTotal", 0, 1, editor, "AddTotal");
                }
                View contentView = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // Each click builds a new DownloadDialog and replaces target.downloadDialog, which the
                // hide and export listeners are given through target.
                target.downloadDialog = new BottomSheetDialog(target);
                EditText etvfileName = (EditText) contentView.findViewById(R.id.etv_fileName);
                // The field is prefilled with the current file name without its extension, so the
                // user edits it instead of typing it again.
                etvfileName.setText(target.fileNameWithoutExtension);
                ((TextView) Bundles.setSelectionAndFind(target.fileNameWithoutExtension, etvfileName, contentView, R.id.tv_cancel_mpdel)).setOnClickListener(new CompressHideListener(target));
                TextView btnConvert = (TextView) contentView.findViewById(R.id.tv_convert_mpdel);
                // The shared download-dialog layout is reused, and only the confirm button's label
                // is changed.
                btnConvert.setText("COMPRESS");
                // The listener is given the EditText itself, so it reads the name as edited when
                // the button is pressed.
                btnConvert.setOnClickListener(new CompressExportListener(target, etvfileName));
                target.downloadDialog.setContentView(contentView);
                target.downloadDialog.show();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.img_setting_audio, "method 'btn_img_setting_audio_click'");
        this.viewSettingAudio = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                final CompressAudioActivity compressAudioActivity = activity;
                Objects.requireNonNull(compressAudioActivity);
                // A new plain Dialog is built on each click, so the spinners are always filled
                // from the activity's current values.
                final Dialog dialog = new Dialog(compressAudioActivity);
                dialog.setContentView(R.layout.layout_advance_compress);
                dialog.setTitle("Advance Setting");
                Spinner spinner = (Spinner) dialog.findViewById(R.id.spi_bitrate);
                // Eleven bitrate options in total: seven CBR values from 32 to 320 kb/s, followed
                // by four VBR values, in display order.
                ArrayList<String> bitrates = Bundles.listOf("32kb/s CBR", "64kb/s CBR", "96kb/s CBR", "128kb/s CBR", "192kb/s CBR");
                Bundles.addAll(bitrates, "256kb/s CBR", "320kb/s CBR", "115kb/s VBR", "165kb/s VBR");
                bitrates.add("190kb/s VBR");
                bitrates.add("245kb/s VBR");
                ArrayAdapter<String> adapterBitrate = new ArrayAdapter<>(compressAudioActivity, R.layout.layout_spinner, bitrates);
                spinner.setAdapter(adapterBitrate);
                // The bitrate adapter, the current bitrateLabel and the bitrate spinner are passed
                // in, and the returned view is used as the sample-rate spinner.
                Spinner spinner_sample_rate = (Spinner) Bundles.selectAndFind(adapterBitrate, compressAudioActivity.bitrateLabel, spinner, dialog, R.id.spi_frequency);
                // Seven sample rates from 8000 to 48000 Hz.
                ArrayList<String> sampleRates = Bundles.listOf("8000Hz", "11025Hz", "16000Hz", "22050Hz", "32000Hz");
                sampleRates.add("44100Hz");
                sampleRates.add("48000Hz");
                ArrayAdapter<String> adapterSampleRate = new ArrayAdapter<>(compressAudioActivity, R.layout.layout_spinner, sampleRates);
                spinner_sample_rate.setAdapter(adapterSampleRate);
                Spinner spinner_channel = (Spinner) Bundles.selectAndFind(adapterSampleRate, compressAudioActivity.sampleRateLabel, spinner_sample_rate, dialog, R.id.spi_channel);
                ArrayList<String> channels = new ArrayList<>();
                channels.add("Mono");
                channels.add("Stereo");
                ArrayAdapter<String> adapterChannel = new ArrayAdapter<>(compressAudioActivity, R.layout.layout_spinner, channels);
                spinner_channel.setAdapter(adapterChannel);
                ((TextView) Bundles.selectAndFind(adapterChannel, !compressAudioActivity.channelCount.equals("1") ? "Stereo" : "Mono", spinner_channel, dialog, R.id.tv_ok_mpdel)).setOnClickListener(new CompressSettingsListener(compressAudioActivity, spinner, spinner_sample_rate, spinner_channel, dialog));
                ((TextView) dialog.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new CompressDialogDismissListener(compressAudioActivity, dialog));
                dialog.show();
            }
        });
    }
}
