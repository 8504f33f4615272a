/*
 * Wires the video editing screen's widgets from the inflated layout into fields of
 * EditVideoActivity and attaches the click handlers that drive it. The constructor looks up every
 * view by id. The handlers then read and write shared activity state: the video view, handler and
 * progress runnable, the chosen output format, and the audio settings. Play/pause, back, download,
 * advanced settings and seven output format rows each get a debouncing click listener. unbind
 * reverses all of this and may be called only once, after the constructor has run.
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

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.EditVideoHideListener;
import app.listeners.EditVideoProcessListener;
import app.listeners.EditVideoPercentSeekBarListener;
import app.listeners.EditVideoSettingsListener;
import app.listeners.DismissDialogListener;

import java.util.ArrayList;

import music.musiceditor.audioeditor.R;

/**
 * Butter Knife style binder for one EditVideoActivity, built with the activity and the root view
 * that holds its layout.
 */
public class EditVideoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and uses that to detect a second call.
     */
    public EditVideoActivity target;
    /**
     * Each of these View fields keeps a clickable view only so unbind can detach its listener;
     * they are not copied into the activity.
     */
    public View imgPlayView;
    public View backView;
    public View downloadView;
    public View advanceSettingView;
    public View mp4View;
    public View threeGpView;
    public View flvView;
    public View wmvView;
    public View aviView;
    public View movView;
    public View mkvView;

    /**
     * Utils.findRequiredView throws when an id is missing from source, so a layout without any one
     * of these ids fails here rather than later. The quoted description strings only feed that
     * error message.
     */
    public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
        this.target = target;
        // Each text, image and layout field is looked up and cast to its widget type in one step;
        // a wrong widget type for an id also fails at bind time.
        target.tv_msg = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        // imgPlay is both a bound field and a click target, so one lookup serves both and the view
        // is also kept in imgPlayView.
        View view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.imgPlayView = view;
        // DebouncingOnClickListener passes a tap on to doClick only when it is not a rapid repeat,
        // so a double tap does not pause and resume at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Toggle playback; when starting from the beginning, restart the time display updates
                if (target.videoView.isPlaying()) {
                    // The video view is read into a local and checked for null before use; when it
                    // is null, the tap does nothing.
                    VideoView videoView = target.videoView;
                    if (videoView != null) {
                        videoView.pause();
                        // The icon shows the action the next tap will take: a play arrow while
                        // paused, a pause symbol while playing.
                        target.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                } else {
                    VideoView videoView = target.videoView;
                    if (videoView != null) {
                        videoView.start();
                        target.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                        // The updater is posted on every start; a copy left running from a pause is
                        // removed first, so only one runs.
                        target.handler.removeCallbacks(target.progressRunnable);
                        // The test reads the seek bar's progress, not the video's position, so the
                        // clock text is reset only when the bar sits at 0.
                        if (target.seekBarVideo.getProgress() == 0) {
                            target.videoLengthText.setText("00:00");
                        }
                        // The first refresh runs 100 ms after start; whatever progressRunnable
                        // does after that is driven from the activity's handler.
                        target.handler.postDelayed(target.progressRunnable, 100L);
                    }
                }
            }
        });
        // Each of the seven formats (mp4, 3gp, flv, wmv, avi, mov, mkv) has four bound views: the
        // row's child layout, a marker image and two labels. The format click handlers below
        // restyle these to show the current selection.
        target.l_bottom_mp4_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_mp4_child, "field 'l_bottom_mp4_child'"), R.id.l_bottom_mp4_child, "field 'l_bottom_mp4_child'", LinearLayout.class);
        target.iv_bottom_mp4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_mp4, "field 'iv_bottom_mp4'"), R.id.iv_bottom_mp4, "field 'iv_bottom_mp4'", ImageView.class);
        target.tv_bottom_mp4_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mp4_1, "field 'tv_bottom_mp4_1'"), R.id.tv_bottom_mp4_1, "field 'tv_bottom_mp4_1'", TextView.class);
        target.tv_bottom_mp4_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mp4_2, "field 'tv_bottom_mp4_2'"), R.id.tv_bottom_mp4_2, "field 'tv_bottom_mp4_2'", TextView.class);
        target.l_bottom_3gp_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_3gp_child, "field 'l_bottom_3gp_child'"), R.id.l_bottom_3gp_child, "field 'l_bottom_3gp_child'", LinearLayout.class);
        target.iv_bottom_3gp = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_3gp, "field 'iv_bottom_3gp'"), R.id.iv_bottom_3gp, "field 'iv_bottom_3gp'", ImageView.class);
        target.tv_bottom_3gp_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_3gp_1, "field 'tv_bottom_3gp_1'"), R.id.tv_bottom_3gp_1, "field 'tv_bottom_3gp_1'", TextView.class);
        target.tv_bottom_3gp_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_3gp_2, "field 'tv_bottom_3gp_2'"), R.id.tv_bottom_3gp_2, "field 'tv_bottom_3gp_2'", TextView.class);
        target.l_bottom_flv_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_flv_child, "field 'l_bottom_flv_child'"), R.id.l_bottom_flv_child, "field 'l_bottom_flv_child'", LinearLayout.class);
        target.iv_bottom_flv = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_flv, "field 'iv_bottom_flv'"), R.id.iv_bottom_flv, "field 'iv_bottom_flv'", ImageView.class);
        target.tv_bottom_flv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_flv_1, "field 'tv_bottom_flv_1'"), R.id.tv_bottom_flv_1, "field 'tv_bottom_flv_1'", TextView.class);
        target.tv_bottom_flv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_flv_2, "field 'tv_bottom_flv_2'"), R.id.tv_bottom_flv_2, "field 'tv_bottom_flv_2'", TextView.class);
        target.l_bottom_wmv_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_wmv_child, "field 'l_bottom_wmv_child'"), R.id.l_bottom_wmv_child, "field 'l_bottom_wmv_child'", LinearLayout.class);
        target.iv_bottom_wmv = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_wmv, "field 'iv_bottom_wmv'"), R.id.iv_bottom_wmv, "field 'iv_bottom_wmv'", ImageView.class);
        target.tv_bottom_wmv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_wmv_1, "field 'tv_bottom_wmv_1'"), R.id.tv_bottom_wmv_1, "field 'tv_bottom_wmv_1'", TextView.class);
        target.tv_bottom_wmv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_wmv_2, "field 'tv_bottom_wmv_2'"), R.id.tv_bottom_wmv_2, "field 'tv_bottom_wmv_2'", TextView.class);
        target.l_bottom_avi_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_avi_child, "field 'l_bottom_avi_child'"), R.id.l_bottom_avi_child, "field 'l_bottom_avi_child'", LinearLayout.class);
        target.iv_bottom_avi = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_avi, "field 'iv_bottom_avi'"), R.id.iv_bottom_avi, "field 'iv_bottom_avi'", ImageView.class);
        target.tv_bottom_avi_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_avi_1, "field 'tv_bottom_avi_1'"), R.id.tv_bottom_avi_1, "field 'tv_bottom_avi_1'", TextView.class);
        target.tv_bottom_avi_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_avi_2, "field 'tv_bottom_avi_2'"), R.id.tv_bottom_avi_2, "field 'tv_bottom_avi_2'", TextView.class);
        target.l_bottom_mov_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_mov_child, "field 'l_bottom_mov_child'"), R.id.l_bottom_mov_child, "field 'l_bottom_mov_child'", LinearLayout.class);
        target.iv_bottom_mov = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_mov, "field 'iv_bottom_mov'"), R.id.iv_bottom_mov, "field 'iv_bottom_mov'", ImageView.class);
        target.tv_bottom_mov_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mov_1, "field 'tv_bottom_mov_1'"), R.id.tv_bottom_mov_1, "field 'tv_bottom_mov_1'", TextView.class);
        target.tv_bottom_mov_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mov_2, "field 'tv_bottom_mov_2'"), R.id.tv_bottom_mov_2, "field 'tv_bottom_mov_2'", TextView.class);
        target.l_bottom_mkv_child = Utils.castView(Utils.findRequiredView(source, R.id.l_bottom_mkv_child, "field 'l_bottom_mkv_child'"), R.id.l_bottom_mkv_child, "field 'l_bottom_mkv_child'", LinearLayout.class);
        target.iv_bottom_mkv = Utils.castView(Utils.findRequiredView(source, R.id.iv_bottom_mkv, "field 'iv_bottom_mkv'"), R.id.iv_bottom_mkv, "field 'iv_bottom_mkv'", ImageView.class);
        target.tv_bottom_mkv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mkv_1, "field 'tv_bottom_mkv_1'"), R.id.tv_bottom_mkv_1, "field 'tv_bottom_mkv_1'", TextView.class);
        target.tv_bottom_mkv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_mkv_2, "field 'tv_bottom_mkv_2'"), R.id.tv_bottom_mkv_2, "field 'tv_bottom_mkv_2'", TextView.class);
        // The back arrow is bound only for its click, so no activity field receives this view.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Closing the activity is the whole action; nothing is saved or released here.
                target.finish();
            }
        });
        // The download button opens a bottom sheet that asks for a file name before conversion.
        View view3 = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        this.downloadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Preferences are opened under the name in the folderName string resource, with
                // mode 0 (Context.MODE_PRIVATE).
                SharedPreferences sharedPreferences = target.getSharedPreferences(target.getResources()
                        .getString(R.string.folderName), 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A missing IsReviewDone key reads as the default "0", so a fresh install takes
                // this branch. The AddTotal key and the editor are then handed to
                // Bundles.incrementInt.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                // A fresh sheet and a fresh layout are built on every tap and stored in
                // target.downloadDialog. That field always refers to the most recently opened
                // sheet, which the listeners below receive through target.
                View dialogView = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                target.downloadDialog = new BottomSheetDialog(target);
                EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
                // The name box starts with the current file's name without its extension, so the
                // user edits a suggestion rather than typing from blank.
                fileNameText.setText(target.fileNameWithoutExtension);
                ((TextView) Bundles.setSelectionAndFind(target.fileNameWithoutExtension, fileNameText, dialogView, R.id.tv_cancel_mpdel))
                        .setOnClickListener(new EditVideoHideListener(target));
                // The view returned by Bundles.setSelectionAndFind for tv_cancel_mpdel is the
                // cancel button, which gets EditVideoHideListener. The convert button is looked up
                // directly.
                TextView convertText = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                convertText.setText("CONVERT");
                // The convert listener is given the EditText object itself, not its current text,
                // so it can read what the user has typed by the time convert is tapped.
                convertText.setOnClickListener(new EditVideoProcessListener(target, fileNameText));
                // The content view must be set before show, or the sheet would open empty.
                target.downloadDialog.setContentView(dialogView);
                target.downloadDialog.show();
            }
        });
        // The advanced settings row opens a dialog of audio options for the output.
        View view4 = Utils.findRequiredView(source, R.id.l_advance_Setting, "method 'btn_l_advance_Setting_click'");
        this.advanceSettingView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A plain Dialog is created per tap, so no spinner state carries over between
                // openings except through the activity's fields.
                Dialog dialog = new Dialog(target);
                dialog.setContentView(R.layout.layout_advance);
                dialog.setTitle("Advance Setting");
                // The widgets are set up as a chain. Each Bundles.selectAndFind call takes the
                // adapter and spinner just filled, the label to preselect, the dialog and the next
                // id, and returns the next widget. Each adapter must therefore be set before the
                // call that follows it.
                Spinner bitrateSpinner = (Spinner) dialog.findViewById(R.id.spi_bitrate);
                // Ten bitrate entries in all: six CBR, then four VBR. The stored target.audioBitrateLabel
                // must match one of these strings exactly to be preselected.
                ArrayList<String> bitrates = Bundles.listOf("32kb/s CBR", "64kb/s CBR", "128kb/s CBR", "192kb/s CBR", "256kb/s CBR");
                Bundles.addAll(bitrates, "320kb/s CBR", "115kb/s VBR", "165kb/s VBR", "190kb/s VBR");
                bitrates.add("245kb/s VBR");
                // All spinners share the layout_spinner item layout and are backed by plain string
                // lists, so the stored labels are compared as text.
                ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, bitrates);
                bitrateSpinner.setAdapter(bitrateAdapter);
                // The returned view is the frequency spinner, found by id spi_frequency once the
                // bitrate spinner has been preselected with audioBitrateLabel.
                Spinner frequencySpinner = (Spinner) Bundles.selectAndFind(bitrateAdapter, target.audioBitrateLabel, bitrateSpinner, dialog, R.id.spi_frequency);
                // Sample rates are plain strings like "44100Hz". target.sampleRateLabel is matched
                // against them in the same form.
                ArrayList<String> frequencies = Bundles.listOf("8000Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz");
                // The five sample rates run from 8000Hz to 48000Hz, in ascending order.
                ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, frequencies);
                frequencySpinner.setAdapter(frequencyAdapter);
                // The value passed for preselection is sampleRateLabel, and the view returned is
                // the channel spinner.
                Spinner channelSpinner = (Spinner) Bundles.selectAndFind(frequencyAdapter, target.sampleRateLabel, frequencySpinner, dialog, R.id.spi_channel);
                // Only two channel options exist, so Mono sits at position 0 and Stereo at
                // position 1.
                ArrayList<String> channels = new ArrayList<>();
                channels.add("Mono");
                channels.add("Stereo");
                ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, channels);
                channelSpinner.setAdapter(channelAdapter);
                // audioChannels is a string. "1" maps to "Mono", and any other value, for example
                // "2", maps to "Stereo"; the result then selects the channel spinner.
                Spinner fadeInSpinner = (Spinner) Bundles.selectAndFind(channelAdapter, !target.audioChannels.equals("1") ? "Stereo" : "Mono", channelSpinner,
                        dialog, R.id.spi_fade_in);
                // Eleven entries: "OFF" followed by whole seconds from "1s" to "10s". The fade-out
                // list below is built the same way, so both spinners share these labels.
                ArrayList<String> fadeInOptions = Bundles.listOf("OFF", "1s", "2s", "3s", "4s");
                Bundles.addAll(fadeInOptions, "5s", "6s", "7s", "8s");
                fadeInOptions.add("9s");
                fadeInOptions.add("10s");
                ArrayAdapter<String> fadeInAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, fadeInOptions);
                fadeInSpinner.setAdapter(fadeInAdapter);
                // The preselected fade-in text must match an entry. With fadeInDuration 3 the built
                // string is "3s". Any value outside 1 to 10 matches nothing.
                Spinner fadeOutSpinner = (Spinner) Bundles.selectAndFind(fadeInAdapter,
                        target.fadeInType.equals("OFF") ? "OFF" : Bundles.appendAndBuild(new StringBuilder(), target.fadeInDuration, "s"), fadeInSpinner,
                        dialog, R.id.spi_fade_out);
                // The fade-out choices repeat the fade-in list exactly: OFF plus 1s to 10s.
                ArrayList<String> fadeOutOptions = Bundles.listOf("OFF", "1s", "2s", "3s", "4s");
                Bundles.addAll(fadeOutOptions, "5s", "6s", "7s", "8s");
                fadeOutOptions.add("9s");
                fadeOutOptions.add("10s");
                ArrayAdapter<String> fadeOutAdapter = new ArrayAdapter<>(target, R.layout.layout_spinner, fadeOutOptions);
                fadeOutSpinner.setAdapter(fadeOutAdapter);
                // Here the condition is inverted compared with fade in, but the outcome matches:
                // fadeOutType "OFF" gives "OFF", otherwise fadeOutDuration plus "s", for example 5
                // gives "5s". The last view in the chain is the volume percent TextView.
                TextView volumeText = (TextView) Bundles.selectAndFind(fadeOutAdapter,
                        !target.fadeOutType.equals("OFF") ? Bundles.appendAndBuild(new StringBuilder(), target.fadeOutDuration, "s") : "OFF", fadeOutSpinner, dialog,
                        R.id.tv_vol_percent);
                // The volume seek bar is the only control here looked up directly, outside the
                // selectAndFind chain.
                SeekBar volumeBar = (SeekBar) dialog.findViewById(R.id.seekBar);
                // Volume is a percentage with an upper bound of 300, so the bar covers 0 to 300
                // percent.
                volumeBar.setMax(300);
                volumeBar.incrementProgressBy(10);
                // setProgress clamps to the range set above, so a stored volume above 300 shows as
                // 300.
                volumeBar.setProgress(target.volume);
                // The label shows the stored number with a percent sign, for example volume 150
                // displays "150%".
                volumeText.setText(target.volume + "%");
                // pendingVolume is seeded with the current volume before the listener is attached,
                // so it holds a value even if the bar is never moved.
                target.pendingVolume = target.volume;
                // The seek bar listener gets the percent label so the text can follow the bar.
                volumeBar.setOnSeekBarChangeListener(new EditVideoPercentSeekBarListener(target, volumeText));
                ((TextView) dialog.findViewById(R.id.tv_ok_mpdel))
                        .setOnClickListener(new EditVideoSettingsListener(target, bitrateSpinner, frequencySpinner, channelSpinner, fadeInSpinner, fadeOutSpinner, dialog));
                ((TextView) dialog.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new DismissDialogListener(target, dialog));
                // OK hands all five spinners and the dialog to EditVideoSettingsListener; cancel
                // only passes the dialog to DismissDialogListener.
                dialog.show();
            }
        });
        // The seven format rows share one pattern. Call resetFormatSelection, write the message,
        // set formatExtension and formatMimeType as a pair, then highlight this row's child
        // layout, marker and labels.
        View view5 = Utils.findRequiredView(source, R.id.l_bottom_mp4, "method 'btn_l_bottom_mp4_click'");
        this.mp4View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The reset runs first, so anything it changes is done before this row's highlight
                // is applied.
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into MP4 format.");
                // The extension and MIME type must stay consistent with each other; here "mp4"
                // goes with "video/mp4".
                target.formatExtension = "mp4";
                target.formatMimeType = "video/mp4";
                target.l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_mp4.setVisibility(View.VISIBLE);
                target.tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        // The 3gp row pairs extension "3gp" with MIME type "video/3gpp"; the extension string
        // differs from the MIME subtype.
        View view6 = Utils.findRequiredView(source, R.id.l_bottom_3gp, "method 'btn_l_bottom_3gp_click'");
        this.threeGpView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into 3gp format.");
                target.formatExtension = "3gp";
                target.formatMimeType = "video/3gpp";
                target.l_bottom_3gp_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_3gp.setVisibility(View.VISIBLE);
                target.tv_bottom_3gp_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_3gp_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        // The flv row pairs "flv" with "video/x-flv".
        View view7 = Utils.findRequiredView(source, R.id.l_bottom_flv, "method 'btn_l_bottom_flv_click'");
        this.flvView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into flv format.");
                target.formatExtension = "flv";
                target.formatMimeType = "video/x-flv";
                target.l_bottom_flv_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_flv.setVisibility(View.VISIBLE);
                target.tv_bottom_flv_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_flv_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        // The wmv row pairs "wmv" with "video/x-ms-wmv".
        View view8 = Utils.findRequiredView(source, R.id.l_bottom_wmv, "method 'btn_l_bottom_wmv_click'");
        this.wmvView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into wmv format.");
                target.formatExtension = "wmv";
                target.formatMimeType = "video/x-ms-wmv";
                target.l_bottom_wmv_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_wmv.setVisibility(View.VISIBLE);
                target.tv_bottom_wmv_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_wmv_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        // The avi row pairs "avi" with "video/x-msvideo".
        View view9 = Utils.findRequiredView(source, R.id.l_bottom_avi, "method 'btn_l_bottom_avi_click'");
        this.aviView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into avi format.");
                target.formatExtension = "avi";
                target.formatMimeType = "video/x-msvideo";
                target.l_bottom_avi_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_avi.setVisibility(View.VISIBLE);
                target.tv_bottom_avi_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_avi_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        // The mov row pairs "mov" with "video/quicktime".
        View view10 = Utils.findRequiredView(source, R.id.l_bottom_mov, "method 'btn_l_bottom_mov_click'");
        this.movView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into mov format.");
                target.formatExtension = "mov";
                target.formatMimeType = "video/quicktime";
                target.l_bottom_mov_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_mov.setVisibility(View.VISIBLE);
                target.tv_bottom_mov_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_mov_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
        // The mkv row pairs "mkv" with "video/x-matroska", the last of the seven format handlers.
        View view11 = Utils.findRequiredView(source, R.id.l_bottom_mkv, "method 'btn_l_bottom_mkv_click'");
        this.mkvView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFormatSelection();
                target.tv_msg.setText("A selected range of video will convert into mkv format.");
                target.formatExtension = "mkv";
                target.formatMimeType = "video/x-matroska";
                target.l_bottom_mkv_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_mkv.setVisibility(View.VISIBLE);
                target.tv_bottom_mkv_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_mkv_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
    }

    /**
     * Releases the bindings: activity fields are nulled and each kept view loses its click
     * listener. It relies on the constructor having set every kept view.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local because the field is cleared right away and the local is
        // still needed to null the activity's fields.
        EditVideoActivity target = this.target;
        if (target != null) {
            // Clearing target first is what makes a second unbind reach the exception below
            // instead of repeating the work.
            this.target = null;
            target.tv_msg = null;
            target.txtVideoTrimSeconds = null;
            target.imgPlay = null;
            target.l_bottom_mp4_child = null;
            target.iv_bottom_mp4 = null;
            target.tv_bottom_mp4_1 = null;
            target.tv_bottom_mp4_2 = null;
            target.l_bottom_3gp_child = null;
            target.iv_bottom_3gp = null;
            target.tv_bottom_3gp_1 = null;
            target.tv_bottom_3gp_2 = null;
            target.l_bottom_flv_child = null;
            target.iv_bottom_flv = null;
            target.tv_bottom_flv_1 = null;
            target.tv_bottom_flv_2 = null;
            target.l_bottom_wmv_child = null;
            target.iv_bottom_wmv = null;
            target.tv_bottom_wmv_1 = null;
            target.tv_bottom_wmv_2 = null;
            target.l_bottom_avi_child = null;
            target.iv_bottom_avi = null;
            target.tv_bottom_avi_1 = null;
            target.tv_bottom_avi_2 = null;
            target.l_bottom_mov_child = null;
            target.iv_bottom_mov = null;
            target.tv_bottom_mov_1 = null;
            target.tv_bottom_mov_2 = null;
            target.l_bottom_mkv_child = null;
            target.iv_bottom_mkv = null;
            target.tv_bottom_mkv_1 = null;
            target.tv_bottom_mkv_2 = null;
            // Removing each listener drops the anonymous handler, which holds the activity, from
            // the view; each stored view is then released.
            this.imgPlayView.setOnClickListener(null);
            this.imgPlayView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.downloadView.setOnClickListener(null);
            this.downloadView = null;
            this.advanceSettingView.setOnClickListener(null);
            this.advanceSettingView = null;
            this.mp4View.setOnClickListener(null);
            this.mp4View = null;
            this.threeGpView.setOnClickListener(null);
            this.threeGpView = null;
            this.flvView.setOnClickListener(null);
            this.flvView = null;
            this.wmvView.setOnClickListener(null);
            this.wmvView = null;
            this.aviView.setOnClickListener(null);
            this.aviView = null;
            this.movView.setOnClickListener(null);
            this.movView = null;
            this.mkvView.setOnClickListener(null);
            this.mkvView = null;
            // Returning here means the exception after this block is reached only when target was
            // already null.
            return;
        }
        // A repeat call, after the fields are already null, fails loudly instead of silently doing
        // nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
