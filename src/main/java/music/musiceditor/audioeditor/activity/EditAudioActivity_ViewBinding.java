/*
 * Binds an EditAudioActivity's layout to the activity and attaches the screen's click behaviour.
 * The constructor looks up each required view in the given source view and stores typed references
 * in the activity's fields. It also attaches handlers that work directly on the activity's state:
 * they toggle playback and schedule its progress updater, open a bottom sheet for naming and
 * starting the edit, open a dialog of encoding options prefilled from the activity's current
 * values, and pick one of seven output formats by setting extension and mimeType. unbind must run
 * once after binding; it clears the activity's bound view fields and detaches every listener this
 * class attached.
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

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.RangeIndicatorListener;
import app.listeners.EncodingOptionsClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.EditAudioHideListener;
import app.listeners.EditAudioStartListener;
import app.listeners.PercentSeekBarListener;

import java.util.ArrayList;

import music.musiceditor.audioeditor.R;

/**
 * Implements ButterKnife's Unbinder contract: the constructor does all the binding work and unbind
 * undoes it.
 */
public class EditAudioActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, which sets it to null and
     * uses that null to detect a second call.
     */
    public EditAudioActivity target;

    /**
     * Each View field holds a view that was given a click listener, so unbind can later remove
     * that listener. The ImageView behind imgPlayView is also stored in the activity as imgPlay.
     */
    public View imgPlayView;

    public View backView;

    public View downloadView;

    public View advanceSettingView;

    public View mp3View;

    public View aacView;

    public View wavView;

    public View m4aView;

    public View mp4View;

    public View wmaView;

    public View asfView;

    /**
     * Every lookup uses Utils.findRequiredView, which throws IllegalStateException naming the
     * field or method when the ID is absent from source. Utils.castView throws when the view has a
     * different class. A layout missing any of these IDs therefore fails here, at binding time,
     * rather than at first use.
     */
    public EditAudioActivity_ViewBinding(final EditAudioActivity target, View source) {
        this.target = target;

        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        // This single local is reused for every lookup that also needs a listener; each result is
        // copied into its own field before the variable is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the
        // re-enable posted after the previous click has run, so a quick double tap on any bound
        // view runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Toggle playback and start the progress updates when playing from the beginning
                EditAudioActivity activity = target;
                // After this handler the icon names the action the next tap will take: pausing
                // shows the play arrow, starting shows the pause icon.
                if (activity.videoPlayer.isPlaying()) {
                    VideoView videoView = activity.videoPlayer;
                    if (videoView != null) {
                        videoView.pause();
                        activity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                } else {
                    VideoView videoView = activity.videoPlayer;
                    if (videoView != null) {
                        videoView.start();
                        activity.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                        // The updater is posted on every start; a copy left running from a pause is
                        // removed first, so only one runs.
                        activity.handler.removeCallbacks(activity.progressUpdater);
                        // The label is cleared only when the seek bar sits at 0. When playback
                        // resumes from a pause, the label keeps its last text until
                        // progressUpdater runs again.
                        if (activity.seekBar.getProgress() == 0) {
                            activity.lengthText.setText("00:00");
                        }
                        // The first progressUpdater run is delayed 100 ms after start, on the
                        // activity's handler.
                        activity.handler.postDelayed(activity.progressUpdater, 100L);
                    }
                }
            }
        });
        // The 28 lookups that follow bind a container, an icon and two labels for each of the
        // seven formats (mp3, aac, wav, m4a, mp4, wma, asf). The format click handlers restyle
        // exactly these four views.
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
        // Back, download, advanced settings and the seven format tiles are bound only for their
        // click handlers; none of these views is stored in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // finish() closes the screen; the back tap does nothing else.
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The download tap does two independent things in order: it updates a preference,
                // then it builds and shows the naming sheet.
                EditAudioActivity activity = target;
                // Preferences come from a file named by the folderName string resource, opened
                // with mode 0, which is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getResources()
                        .getString(R.string.folderName), 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // getString returns the default "0" when IsReviewDone has never been written. So
                // the AddTotal entry is passed to Bundles.incrementInt on every download tap until
                // IsReviewDone holds some other value. The editor is created before the check and
                // handed to that call.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // A new BottomSheetDialog is built on every click and replaces the reference held in
                // activity.downloadDialog.
                activity.downloadDialog = new BottomSheetDialog(activity);
                EditText fileNameText = dialogView.findViewById(R.id.etv_fileName);
                fileNameText.setText(activity.fileName);
                // The file name field is prefilled with activity.fileName. The view returned by
                // Bundles.setSelectionAndFind gets the hide listener.
                Bundles.setSelectionAndFind(activity.fileName, fileNameText, dialogView, R.id.tv_cancel_mpdel)
                        .setOnClickListener(new EditAudioHideListener(activity));
                // The convert listener is given the EditText itself rather than its current text,
                // so it can see whatever name the user types before tapping.
                TextView convertText = dialogView.findViewById(R.id.tv_convert_mpdel);
                convertText.setText("EDIT AUDIO");
                convertText.setOnClickListener(new EditAudioStartListener(activity, fileNameText));
                // setContentView must come before show so that the sheet opens with this layout.
                activity.downloadDialog.setContentView(dialogView);
                activity.downloadDialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_advance_Setting, "method 'btn_l_advance_Setting_click'");
        advanceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                // A plain Dialog is built on every tap, so no control state carries over between
                // openings except through the activity's fields that prefill it.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.layout_advance_with_speed);
                dialog.setTitle("Advance Setting");
                Spinner bitrateSpinner = dialog.findViewById(R.id.spi_bitrate);
                // The bitrate list has ten entries, six CBR followed by four VBR. It is built in
                // three steps: five entries from listOf, four from addAll and the last from add.
                // This order fixes each entry's spinner position.
                ArrayList<String> bitrates = Bundles.listOf("32kb/s CBR", "64kb/s CBR", "128kb/s CBR", "192kb/s CBR", "256kb/s CBR");
                Bundles.addAll(bitrates, "320kb/s CBR", "115kb/s VBR", "165kb/s VBR", "190kb/s VBR");
                bitrates.add("245kb/s VBR");
                ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner, bitrates);
                bitrateSpinner.setAdapter(bitrateAdapter);
                // Each Bundles.selectAndFind call receives the adapter and spinner just filled,
                // the activity's current value for that setting and the dialog; its return value
                // is used as the view with the next ID. Here the bitrate step yields the frequency
                // spinner. The chain fixes the order of steps: a spinner's adapter must be set
                // before the following call is passed that spinner.
                Spinner frequencySpinner = (Spinner) Bundles.selectAndFind(bitrateAdapter, activity.bitrateLabel, bitrateSpinner, dialog, R.id.spi_frequency);
                // Five fixed sample rates, from 8000Hz to 48000Hz; sampleRateLabel is passed
                // alongside them to the next call.
                ArrayList<String> frequencies = Bundles.listOf("8000Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz");
                ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner, frequencies);
                frequencySpinner.setAdapter(frequencyAdapter);
                Spinner channelSpinner = (Spinner) Bundles.selectAndFind(frequencyAdapter, activity.sampleRateLabel, frequencySpinner, dialog, R.id.spi_channel);
                ArrayList<String> channels = new ArrayList<>();
                channels.add("Mono");
                channels.add("Stereo");
                ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner, channels);
                channelSpinner.setAdapter(channelAdapter);
                // A channels value of "1" selects "Mono"; every other value, such as "2", selects
                // "Stereo".
                Spinner fadeInSpinner = (Spinner) Bundles.selectAndFind(channelAdapter, !activity.channels.equals("1") ? "Stereo" : "Mono", channelSpinner,
                        dialog, R.id.spi_fade_in);
                // Fade-in offers eleven choices: OFF, then 1s through 10s in one-second steps. The
                // fade-out list below is identical.
                ArrayList<String> fadeInValues = Bundles.listOf("OFF", "1s", "2s", "3s", "4s");
                Bundles.addAll(fadeInValues, "5s", "6s", "7s", "8s");
                fadeInValues.add("9s");
                fadeInValues.add("10s");
                ArrayAdapter<String> fadeInAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner, fadeInValues);
                fadeInSpinner.setAdapter(fadeInAdapter);
                // The label to select is "OFF" when fadeInMode is "OFF". Otherwise it is built by
                // Bundles.appendAndBuild from fadeInSeconds and "s", so it has to read like "3s"
                // to match one of the entries above.
                Spinner fadeOutSpinner = (Spinner) Bundles.selectAndFind(fadeInAdapter,
                        activity.fadeInMode.equals("OFF") ? "OFF" : Bundles.appendAndBuild(new StringBuilder(), activity.fadeInSeconds, "s"), fadeInSpinner,
                        dialog, R.id.spi_fade_out);
                ArrayList<String> fadeOutValues = Bundles.listOf("OFF", "1s", "2s", "3s", "4s");
                Bundles.addAll(fadeOutValues, "5s", "6s", "7s", "8s");
                fadeOutValues.add("9s");
                fadeOutValues.add("10s");
                ArrayAdapter<String> fadeOutAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner, fadeOutValues);
                fadeOutSpinner.setAdapter(fadeOutAdapter);
                // The fade-out label uses the reversed test with the same outcome: "OFF" when
                // fadeOutMode is "OFF", otherwise fadeOutSeconds followed by "s". The returned
                // view, tv_vol_percent, is the volume percentage label.
                TextView volumeText = (TextView) Bundles.selectAndFind(fadeOutAdapter,
                        !activity.fadeOutMode.equals("OFF") ? Bundles.appendAndBuild(new StringBuilder(), activity.fadeOutSeconds, "s") : "OFF", fadeOutSpinner, dialog,
                        R.id.tv_vol_percent);
                SeekBar volumeBar = dialog.findViewById(R.id.seekBar);
                // Volume ranges from 0 to 300 percent. The bar is then set to activity.volume, and
                // the label shows the same number with a percent sign; for example, 150 gives
                // "150%".
                volumeBar.setMax(300);
                volumeBar.incrementProgressBy(10);
                volumeBar.setProgress(activity.volume);
                volumeText.setText(activity.volume + "%");
                // pendingVolume is reset to the saved volume every time the dialog opens, so any
                // pendingVolume left from an earlier opening is discarded.
                activity.pendingVolume = activity.volume;
                // The listener is attached after setProgress, so placing the starting value does
                // not reach it.
                volumeBar.setOnSeekBarChangeListener(new PercentSeekBarListener(activity, volumeText));
                RangeSeekBar speedBar = dialog.findViewById(R.id.sb_speed);
                // The speed range is set to 0.5 through 4.0 with the bar's existing minimum
                // interval. Setting the bounds before setProgress lets the current speed be placed
                // within them. The indicator then shows the speed followed by "X".
                speedBar.setRange(0.5F, 4.0F, speedBar.getMinInterval());
                speedBar.setProgress(activity.playbackSpeed);
                speedBar.setEnabled(true);
                speedBar.setIndicatorText(activity.playbackSpeed + "X");
                // The change listener is attached last, after the bar's range, value and indicator
                // are already set.
                speedBar.setOnRangeChangedListener(new RangeIndicatorListener(activity, speedBar));
                // The OK listener gets the five spinners and the speed bar themselves rather than
                // their current values, together with the dialog they live in.
                dialog.findViewById(R.id.tv_ok_mpdel)
                        .setOnClickListener(new EncodingOptionsClickListener(activity, bitrateSpinner, frequencySpinner, channelSpinner, fadeInSpinner, fadeOutSpinner, speedBar,
                        dialog));
                // Cancel is handed this dialog instance, which no field of the activity holds.
                dialog.findViewById(R.id.tv_cancel_mpdel).setOnClickListener(new DialogDismissClickListener(activity, dialog));
                dialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_mp3, "method 'btn_l_bottom_mp3_click'");
        mp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each format tile sets extension and mimeType together, so the pair always
                // describes the same format. Selection is shown by the select background colour,
                // the visible icon and white text on both labels.
                EditAudioActivity activity = target;
                // resetBottomTabs runs before this tile is highlighted, so it cannot undo the
                // highlight below. The other six format handlers keep the same order.
                activity.resetBottomTabs();
                activity.extension = "mp3";
                activity.mimeType = "audio/mpeg";
                activity.l_bottom_mp3_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_mp3.setVisibility(View.VISIBLE);
                activity.tv_bottom_mp3_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_mp3_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_aac, "method 'btn_l_bottom_aac_click'");
        aacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                activity.resetBottomTabs();
                activity.extension = "aac";
                activity.mimeType = "audio/aac";
                activity.l_bottom_aac_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_aac.setVisibility(View.VISIBLE);
                activity.tv_bottom_aac_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_aac_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_wav, "method 'btn_l_bottom_wav_click'");
        wavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                activity.resetBottomTabs();
                activity.extension = "wav";
                activity.mimeType = "audio/x-wav";
                activity.l_bottom_wav_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_wav.setVisibility(View.VISIBLE);
                activity.tv_bottom_wav_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_wav_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_m4a, "method 'btn_l_bottom_m4a_click'");
        m4aView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                activity.resetBottomTabs();
                activity.extension = "m4a";
                // m4a and mp4 share the MIME type audio/mp4, so code that must tell them apart has
                // to use extension.
                activity.mimeType = "audio/mp4";
                activity.l_bottom_m4a_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_m4a.setVisibility(View.VISIBLE);
                activity.tv_bottom_m4a_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_m4a_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_mp4, "method 'btn_l_bottom_mp4_click'");
        mp4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                activity.resetBottomTabs();
                activity.extension = "mp4";
                activity.mimeType = "audio/mp4";
                activity.l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_mp4.setVisibility(View.VISIBLE);
                activity.tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_wma, "method 'btn_l_bottom_wma_click'");
        wmaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                activity.resetBottomTabs();
                activity.extension = "wma";
                // wma and asf get distinct types, audio/x-ms-wma and audio/x-ms-asf, unlike the
                // m4a and mp4 pair.
                activity.mimeType = "audio/x-ms-wma";
                activity.l_bottom_wma_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_wma.setVisibility(View.VISIBLE);
                activity.tv_bottom_wma_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_wma_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
        view = Utils.findRequiredView(source, R.id.l_bottom_asf, "method 'btn_l_bottom_asf_click'");
        asfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAudioActivity activity = target;
                activity.resetBottomTabs();
                activity.extension = "asf";
                activity.mimeType = "audio/x-ms-asf";
                activity.l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(activity,
                        R.color.col_videi_edit_item_select_bg));
                activity.iv_bottom_asf.setVisibility(View.VISIBLE);
                activity.tv_bottom_asf_1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.tv_bottom_asf_2.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        });
    }

    @Override
    public void unbind() {
        EditAudioActivity target = this.target;
        // A second call throws IllegalStateException because the first call set target to null.
        // target is cleared before the fields, so the guard still holds if a later line throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the 30 activity fields bound above lets their views be released while the
        // activity lives on. Any code that touches them after unbind gets null.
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

        // Each handler captures the activity, so removing it cuts the view's link back to the
        // activity. The field must still hold the view when setOnClickListener(null) runs, which
        // is why it is nulled only afterwards.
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
