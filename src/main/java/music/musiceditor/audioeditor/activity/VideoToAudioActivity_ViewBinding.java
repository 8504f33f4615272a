/*
 * Wires the views of VideoToAudioActivity to its fields and attaches click handlers for playback,
 * going back, saving, advanced settings and the seven output format tabs. The constructor looks up
 * each view in the given source by id, casts it into the activity's fields, and keeps every
 * clickable view in a field of its own. The handlers read and write state held on the activity,
 * such as videoView, handler, the chosen extension and mimeType, the fade and volume settings, and
 * the dialogs they open. unbind may run only once after the constructor: it clears the activity's
 * view fields and detaches each listener, and a second call throws.
 */
package music.musiceditor.audioeditor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.Bundles;

import app.listeners.VideoToAudioDialogHideListener;
import app.listeners.VideoToAudioExportClickListener;
import app.listeners.VolumeSeekBarListener;
import app.listeners.VideoToAudioSettingsListener;
import app.listeners.DialogDismissListener;

import java.util.ArrayList;

import music.musiceditor.audioeditor.R;

/**
 * 设置 VideoToAudioActivity 的视图绑定接口。
 * <p>
 * VideoToAudioActivity 视图绑定类
 */
public class VideoToAudioActivity_ViewBinding implements Unbinder {
    /**
     * @name 成员变量
     * @{
     */
    public VideoToAudioActivity target;
    /**
     * Each clickable view is kept in its own field because unbind needs that same reference to
     * remove its listener; the activity fields bound in the constructor are cleared there
     * separately.
     */
    public View imgPlayView;            ///< 播放按钮视图
    public View backView;              ///< 返回按钮视图
    public View downloadView;          ///< 下载按钮视图
    public View advanceSettingView;    ///< 高级设置按钮视图
    public View mp3View;               ///< MP3 格式选择视图
    public View aacView;               ///< AAC 格式选择视图
    public View wavView;               ///< WAV 格式选择视图
    public View m4aView;               ///< M4A 格式选择视图
    public View mp4View;               ///< MP4 格式选择视图
    public View wmaView;               ///< WMA 格式选择视图
    public View asfView;               ///< ASF 格式选择视图
    /** @} */

    /**
     * VideoToAudioActivity_ViewBinding 构造函数。
     *
     * @param target     目标 VideoToAudioActivity 对象
     * @param source     视图源对象
     */
    public VideoToAudioActivity_ViewBinding(final VideoToAudioActivity target, View source) {
        // The target is stored so that unbind can detect a repeated call: it throws when this
        // field is already null, and it sets the field to null itself.
        this.target = target;
        // One local is reused for every view that gets a click handler: it is cast into the
        // activity field where needed, saved in this object's field, and then given its listener.
        View view;

        // 自动绑定视图
        target.tv_msg = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        // Utils.findRequiredView throws an IllegalStateException carrying the quoted description
        // when the id is absent from source, and castView throws when the view is not of the named
        // class, so a layout missing one of these ids fails here rather than later with a null
        // field.
        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        // The play button is both bound to a field and given a handler, which is why its
        // description names a field and a method.
        view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        // imgPlay is cast to ImageView because the handler below swaps its background to show the
        // current play state.
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap toggles playback only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // 播放/暂停视频
                if (target.videoView.isPlaying()) {
                    // The button's background shows the action the next tap will take: the play
                    // arrow after pausing, the pause symbol after starting.
                    VideoView videoView = target.videoView;
                    if (videoView != null) {
                        videoView.pause();
                        target.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                } else {
                    VideoView videoView = target.videoView;
                    if (videoView != null) {
                        videoView.start();
                        target.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                        // The updater is posted on every start; a copy left running from a pause is
                        // removed first, so only one runs.
                        target.handler.removeCallbacks(target.progressUpdater);
                        // When the seek bar is at 0, the time label is set to 00:00 before the
                        // first update is posted.
                        if (target.videoSeekBar.getProgress() == 0) {
                            target.videoLengthText.setText("00:00");
                        }
                        // The first update runs 100 ms after start; progressUpdater is a Runnable
                        // posted to target.handler, so any repeat depends on its own code.
                        target.handler.postDelayed(target.progressUpdater, 100L);
                    }
                }
            }
        });
        // Each format tab has a container, an image and two labels; the tab handlers further down
        // change these four views to mark their tab as selected.
        target.l_bottom_mp3_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_mp3_child, "field 'l_bottom_mp3_child'"), R.id.l_bottom_mp3_child, "field 'l_bottom_mp3_child'", LinearLayout.class);
        target.iv_bottom_mp3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_mp3, "field 'iv_bottom_mp3'"), R.id.iv_bottom_mp3, "field 'iv_bottom_mp3'", ImageView.class);
        target.tv_bottom_mp3_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mp3_1, "field 'tv_bottom_mp3_1'"), R.id.tv_bottom_mp3_1, "field 'tv_bottom_mp3_1'", TextView.class);
        target.tv_bottom_mp3_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mp3_2, "field 'tv_bottom_mp3_2'"), R.id.tv_bottom_mp3_2, "field 'tv_bottom_mp3_2'", TextView.class);
        target.l_bottom_aac_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_aac_child, "field 'l_bottom_aac_child'"), R.id.l_bottom_aac_child, "field 'l_bottom_aac_child'", LinearLayout.class);
        target.iv_bottom_aac = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_aac, "field 'iv_bottom_aac'"), R.id.iv_bottom_aac, "field 'iv_bottom_aac'", ImageView.class);
        target.tv_bottom_aac_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_aac_1, "field 'tv_bottom_aac_1'"), R.id.tv_bottom_aac_1, "field 'tv_bottom_aac_1'", TextView.class);
        target.tv_bottom_aac_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_aac_2, "field 'tv_bottom_aac_2'"), R.id.tv_bottom_aac_2, "field 'tv_bottom_aac_2'", TextView.class);
        target.l_bottom_wav_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_wav_child, "field 'l_bottom_wav_child'"), R.id.l_bottom_wav_child, "field 'l_bottom_wav_child'", LinearLayout.class);
        target.iv_bottom_wav = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_wav, "field 'iv_bottom_wav'"), R.id.iv_bottom_wav, "field 'iv_bottom_wav'", ImageView.class);
        target.tv_bottom_wav_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_wav_1, "field 'tv_bottom_wav_1'"), R.id.tv_bottom_wav_1, "field 'tv_bottom_wav_1'", TextView.class);
        target.tv_bottom_wav_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_wav_2, "field 'tv_bottom_wav_2'"), R.id.tv_bottom_wav_2, "field 'tv_bottom_wav_2'", TextView.class);
        target.l_bottom_m4a_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_m4a_child, "field 'l_bottom_m4a_child'"), R.id.l_bottom_m4a_child, "field 'l_bottom_m4a_child'", LinearLayout.class);
        target.iv_bottom_m4a = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_m4a, "field 'iv_bottom_m4a'"), R.id.iv_bottom_m4a, "field 'iv_bottom_m4a'", ImageView.class);
        target.tv_bottom_m4a_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_m4a_1, "field 'tv_bottom_m4a_1'"), R.id.tv_bottom_m4a_1, "field 'tv_bottom_m4a_1'", TextView.class);
        target.tv_bottom_m4a_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_m4a_2, "field 'tv_bottom_m4a_2'"), R.id.tv_bottom_m4a_2, "field 'tv_bottom_m4a_2'", TextView.class);
        target.l_bottom_mp4_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_mp4_child, "field 'l_bottom_mp4_child'"), R.id.l_bottom_mp4_child, "field 'l_bottom_mp4_child'", LinearLayout.class);
        target.iv_bottom_mp4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_mp4, "field 'iv_bottom_mp4'"), R.id.iv_bottom_mp4, "field 'iv_bottom_mp4'", ImageView.class);
        target.tv_bottom_mp4_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mp4_1, "field 'tv_bottom_mp4_1'"), R.id.tv_bottom_mp4_1, "field 'tv_bottom_mp4_1'", TextView.class);
        target.tv_bottom_mp4_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mp4_2, "field 'tv_bottom_mp4_2'"), R.id.tv_bottom_mp4_2, "field 'tv_bottom_mp4_2'", TextView.class);
        target.l_bottom_wma_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_wma_child, "field 'l_bottom_wma_child'"), R.id.l_bottom_wma_child, "field 'l_bottom_wma_child'", LinearLayout.class);
        target.iv_bottom_wma = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_wma, "field 'iv_bottom_wma'"), R.id.iv_bottom_wma, "field 'iv_bottom_wma'", ImageView.class);
        target.tv_bottom_wma_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_wma_1, "field 'tv_bottom_wma_1'"), R.id.tv_bottom_wma_1, "field 'tv_bottom_wma_1'", TextView.class);
        target.tv_bottom_wma_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_wma_2, "field 'tv_bottom_wma_2'"), R.id.tv_bottom_wma_2, "field 'tv_bottom_wma_2'", TextView.class);
        target.l_bottom_asf_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_asf_child, "field 'l_bottom_asf_child'"), R.id.l_bottom_asf_child, "field 'l_bottom_asf_child'", LinearLayout.class);
        target.iv_bottom_asf = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_asf, "field 'iv_bottom_asf'"), R.id.iv_bottom_asf, "field 'iv_bottom_asf'", ImageView.class);
        target.tv_bottom_asf_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_asf_1, "field 'tv_bottom_asf_1'"), R.id.tv_bottom_asf_1, "field 'tv_bottom_asf_1'", TextView.class);
        target.tv_bottom_asf_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_asf_2, "field 'tv_bottom_asf_2'"), R.id.tv_bottom_asf_2, "field 'tv_bottom_asf_2'", TextView.class);
        // The back, download and settings buttons are bound only for their handlers, so they have
        // no activity field and are held only in this object's fields.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Going back finishes the activity directly, with no confirmation step.
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Mode 0 is Context.MODE_PRIVATE; the preferences file is named by the folderName
                // string resource, so the counter lives in that app-private file.
                SharedPreferences sharedPreferences = target.getSharedPreferences(target.getResources()
                        .getString(R.string.folderName), 0);
                // The editor is handed to Bundles.incrementInt with the key, a default of 0 and a
                // step of 1; it is created even when the review check skips that call.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // 尚未评价时累计计数
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    // AddTotal is advanced only while IsReviewDone reads "0", which is also its
                    // default when the key is absent; once it holds any other value, the count
                    // stops.
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                // The layout is inflated with no parent because the bottom sheet receives it
                // through setContentView below.
                View dialogView = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // A new sheet is built on every tap and stored in target.downloadDialog, replacing
                // any earlier one; the cancel and convert listeners are given the activity, not
                // this local.
                target.downloadDialog = new BottomSheetDialog(target);
                EditText etFileName = (EditText) dialogView.findViewById(R.id.etv_fileName);
                // The name field starts with the activity's current output name; the convert
                // listener receives the field itself, not its current text.
                etFileName.setText(target.outputFileName);
                ((TextView) Bundles.setSelectionAndFind(target.outputFileName, etFileName, dialogView, R.id.tv_cancel_mpdel))
                        .setOnClickListener(new VideoToAudioDialogHideListener(target));
                TextView tvConvert = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                // The convert button's label is set in code to CONVERT, replacing whatever text
                // the layout gives it.
                tvConvert.setText("CONVERT");
                tvConvert.setOnClickListener(new VideoToAudioExportClickListener(target, etFileName));
                // The content is set before show so that the sheet opens with the inflated view in
                // place.
                target.downloadDialog.setContentView(dialogView);
                target.downloadDialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_advance_Setting, "method 'btn_l_advance_Setting_click'");
        advanceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The advanced dialog is rebuilt on every tap; each control is pre-set from the
                // activity's current settings, and the OK listener is handed all five spinners and
                // the dialog.
                Dialog dialog = new Dialog(target);
                dialog.setContentView(R.layout.layout_advance);
                dialog.setTitle("Advance Setting");
                Spinner spBitrate = (Spinner) dialog.findViewById(R.id.spi_bitrate);
                // Across these three calls the entries given are, in order, six CBR rates from 32
                // to 320 kb/s and then four VBR rates from 115 to 245 kb/s.
                ArrayList<String> bitrates = Bundles.listOf("32kb/s CBR", "64kb/s CBR", "128kb/s CBR", "192kb/s CBR", "256kb/s CBR");
                Bundles.addAll(bitrates, "320kb/s CBR", "115kb/s VBR", "165kb/s VBR", "190kb/s VBR");
                bitrates.add("245kb/s VBR");
                // All five adapters use the same layout_spinner item layout and the activity as
                // context.
                ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, bitrates);
                spBitrate.setAdapter(bitrateAdapter);
                // The selection call takes the bitrate adapter, the activity's bitrateLabel, the
                // bitrate spinner and the next id, and its result is cast to the frequency
                // spinner; the same chain repeats for each later control, so every spinner gets
                // its adapter before it is passed on.
                Spinner spFrequency = (Spinner) Bundles.selectAndFind(bitrateAdapter, target.bitrateLabel, spBitrate, dialog, R.id.spi_frequency);
                ArrayList<String> frequencies = Bundles.listOf("8000Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz");
                ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, frequencies);
                spFrequency.setAdapter(frequencyAdapter);
                // sampleRateLabel is passed as the label to look for among these five strings, for
                // example "44100Hz".
                Spinner spChannel = (Spinner) Bundles.selectAndFind(frequencyAdapter, target.sampleRateLabel, spFrequency, dialog, R.id.spi_channel);
                ArrayList<String> channels = new ArrayList<>();
                channels.add("Mono");
                channels.add("Stereo");
                ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, channels);
                spChannel.setAdapter(channelAdapter);
                // channelCount "1" gives the label Mono; any other value, for example "2", gives
                // Stereo.
                Spinner spFadeIn = (Spinner) Bundles.selectAndFind(channelAdapter, !target.channelCount.equals("1") ? "Stereo" : "Mono", spChannel,
                        dialog, R.id.spi_fade_in);
                // Fade-out falls back to this "OFF" local while fade-in uses the literal; both
                // equal the first entry of their lists.
                String off = "OFF";
                // Both fade lists hold eleven entries, OFF and then 1s to 10s; the fade-out list
                // is a separate list with its own adapter.
                ArrayList<String> fadeInOptions = Bundles.listOf("OFF", "1s", "2s", "3s", "4s");
                Bundles.addAll(fadeInOptions, "5s", "6s", "7s", "8s");
                fadeInOptions.add("9s");
                fadeInOptions.add("10s");
                ArrayAdapter<String> fadeInAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, fadeInOptions);
                spFadeIn.setAdapter(fadeInAdapter);
                // The fade-in label is "OFF" or the seconds plus "s"; for example, startFadeSeconds 3
                // gives "3s", which matches a list entry. A count outside 1 to 10 gives a label
                // the list does not hold.
                Spinner spFadeOut = (Spinner) Bundles.selectAndFind(fadeInAdapter,
                        target.startFadeMode.equals("OFF") ? "OFF" : Bundles.appendAndBuild(new StringBuilder(), target.startFadeSeconds, "s"), spFadeIn,
                        dialog, R.id.spi_fade_out);
                ArrayList<String> fadeOutOptions = Bundles.listOf("OFF", "1s", "2s", "3s", "4s");
                Bundles.addAll(fadeOutOptions, "5s", "6s", "7s", "8s");
                fadeOutOptions.add("9s");
                fadeOutOptions.add("10s");
                ArrayAdapter<String> fadeOutAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, fadeOutOptions);
                spFadeOut.setAdapter(fadeOutAdapter);
                // The last selection call returns the volume percent label, not a spinner; with
                // endFadeMode not OFF and endFadeSeconds 5, the label searched for is "5s".
                TextView tvVolPercent = (TextView) Bundles.selectAndFind(fadeOutAdapter,
                        !target.endFadeMode.equals("OFF") ? Bundles.appendAndBuild(new StringBuilder(), target.endFadeSeconds, "s") : off, spFadeOut, dialog,
                        R.id.tv_vol_percent);
                SeekBar volumeBar = (SeekBar) dialog.findViewById(R.id.seekBar);
                // The bar spans 0 to 300 percent, so a volume of 150 sits halfway along and the
                // label reads "150%".
                volumeBar.setMax(300);
                volumeBar.incrementProgressBy(10);
                // setProgress runs after incrementProgressBy, so the bar ends at the stored
                // volume; ProgressBar clamps it to the 0 to 300 range.
                volumeBar.setProgress(target.volume);
                tvVolPercent.setText(target.volume + "%");
                // pendingVolume starts at volume, so it has a defined value even if
                // the bar is never moved before OK.
                target.pendingVolume = target.volume;
                volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(target, tvVolPercent));
                ((TextView) dialog.findViewById(R.id.tv_ok_mpdel))
                        .setOnClickListener(new VideoToAudioSettingsListener(target, spBitrate, spFrequency, spChannel, spFadeIn, spFadeOut, dialog));
                ((TextView) dialog.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new DialogDismissListener(target, dialog));
                // show comes last, after every spinner, the bar and both buttons are set up, so
                // the dialog appears fully filled.
                dialog.show();
            }
        });
        // Each format handler runs in the same order: resetBottomTabs, then the message, extension
        // and mimeType, then the highlight on the tab's four views; the reset comes first so it
        // cannot undo the new highlight.
        view = Utils.findRequiredView(source, R.id.l_bottom_mp3, "method 'btn_l_bottom_mp3_click'");
        mp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into Mp3 audio format.");
                // extension and mimeType are always set together; mp3 goes with audio/mpeg, and a
                // change to one here needs the matching change to the other.
                target.extension = "mp3";
                target.mimeType = "audio/mpeg";
                target.l_bottom_mp3_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_mp3.setVisibility(View.VISIBLE);
                target.tv_bottom_mp3_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_mp3_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_aac, "method 'btn_l_bottom_aac_click'");
        aacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into AAC audio format.");
                target.extension = "aac";
                target.mimeType = "audio/aac";
                target.l_bottom_aac_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_aac.setVisibility(View.VISIBLE);
                target.tv_bottom_aac_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_aac_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_wav, "method 'btn_l_bottom_wav_click'");
        wavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into WAV audio format.");
                target.extension = "wav";
                target.mimeType = "audio/x-wav";
                target.l_bottom_wav_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_wav.setVisibility(View.VISIBLE);
                target.tv_bottom_wav_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_wav_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_m4a, "method 'btn_l_bottom_m4a_click'");
        m4aView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into M4A audio format.");
                target.extension = "m4a";
                // m4a and mp4 share the mime type audio/mp4 and differ only in extension.
                target.mimeType = "audio/mp4";
                target.l_bottom_m4a_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_m4a.setVisibility(View.VISIBLE);
                target.tv_bottom_m4a_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_m4a_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_mp4, "method 'btn_l_bottom_mp4_click'");
        mp4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into MP4 audio format.");
                target.extension = "mp4";
                target.mimeType = "audio/mp4";
                target.l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_mp4.setVisibility(View.VISIBLE);
                target.tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_wma, "method 'btn_l_bottom_wma_click'");
        wmaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into WMA audio format.");
                target.extension = "wma";
                // WMA and ASF each have their own mime type, audio/x-ms-wma and audio/x-ms-asf.
                target.mimeType = "audio/x-ms-wma";
                target.l_bottom_wma_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_wma.setVisibility(View.VISIBLE);
                target.tv_bottom_wma_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_wma_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_asf, "method 'btn_l_bottom_asf_click'");
        asfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The last tab uses the same steps as the others; a new format needs its four view
                // fields, a handler like this one, and matching lines in unbind.
                target.resetBottomTabs();
                target.tv_msg.setText("A selected range of video will convert into ASF audio format.");
                target.extension = "asf";
                target.mimeType = "audio/x-ms-asf";
                target.l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_asf.setVisibility(View.VISIBLE);
                target.tv_bottom_asf_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_asf_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so it is still available for clearing its fields
        // after this.target is set to null.
        VideoToAudioActivity target = this.target;
        // A second call finds target null and throws IllegalStateException; this check must come
        // before this.target is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the activity fields the constructor assigned are set to null; videoView, handler
        // and the rest of the activity's state are left as they are.
        target.tv_msg = null;
        target.txtVideoTrimSeconds = null;
        target.imgPlay = null;
        target.l_bottom_mp3_child = null;
        target.iv_bottom_mp3 = null;
        target.tv_bottom_mp3_1 = null;
        target.tv_bottom_mp3_2 = null;
        target.l_bottom_aac_child = null;
        target.iv_bottom_aac = null;
        target.tv_bottom_aac_1 = null;
        target.tv_bottom_aac_2 = null;
        target.l_bottom_wav_child = null;
        target.iv_bottom_wav = null;
        target.tv_bottom_wav_1 = null;
        target.tv_bottom_wav_2 = null;
        target.l_bottom_m4a_child = null;
        target.iv_bottom_m4a = null;
        target.tv_bottom_m4a_1 = null;
        target.tv_bottom_m4a_2 = null;
        target.l_bottom_mp4_child = null;
        target.iv_bottom_mp4 = null;
        target.tv_bottom_mp4_1 = null;
        target.tv_bottom_mp4_2 = null;
        target.l_bottom_wma_child = null;
        target.iv_bottom_wma = null;
        target.tv_bottom_wma_1 = null;
        target.tv_bottom_wma_2 = null;
        target.l_bottom_asf_child = null;
        target.iv_bottom_asf = null;
        target.tv_bottom_asf_1 = null;
        target.tv_bottom_asf_2 = null;

        // Each listener is removed through the saved view, because the anonymous handlers hold the
        // activity through the captured target; the saved views are then dropped as well.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        advanceSettingView.setOnClickListener(null);
        advanceSettingView = null;
        mp3View.setOnClickListener(null);
        mp3View = null;
        aacView.setOnClickListener(null);
        aacView = null;
        wavView.setOnClickListener(null);
        wavView = null;
        m4aView.setOnClickListener(null);
        m4aView = null;
        mp4View.setOnClickListener(null);
        mp4View = null;
        wmaView.setOnClickListener(null);
        wmaView = null;
        asfView.setOnClickListener(null);
        asfView = null;
    }
}
