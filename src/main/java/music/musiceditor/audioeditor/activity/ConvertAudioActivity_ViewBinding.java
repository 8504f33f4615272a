/*
 * Connects a ConvertAudioActivity to its layout using Butter Knife. The constructor looks up each
 * required view in source by resource ID and stores the cast result in the activity's own fields.
 * It also installs debounced click handlers for the playback toggle, the back and download
 * actions, and the seven output-format tabs. These handlers read and write activity state such as
 * outputFormat, outputMimeType, downloadDialog, handler and progressUpdater, so each one sees
 * whatever the activity holds at the moment of the click. The views that carry listeners are also
 * kept here so unbind can detach them; unbind works once and leaves every bound activity field
 * null.
 */
package music.musiceditor.audioeditor.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.Bundles;

import app.listeners.ConvertDialogHideListener;
import app.listeners.ConvertConfirmListener;

import music.musiceditor.audioeditor.R;

public class ConvertAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind. A null value here is how unbind
     * detects a second call.
     */
    public ConvertAudioActivity target;

    /**
     * These ten views carry the click listeners installed below. They are kept only so unbind can
     * set each listener back to null. The back, download and seven tab containers are never
     * assigned to the activity, so this object holds the only references to them.
     */
    public View backView;
    public View asfView;
    public View downloadView;
    public View mp3View;
    public View aacView;
    public View m4aView;
    public View wavView;
    public View imgPlayView;
    public View mp4View;
    public View wmaView;

    public ConvertAudioActivity_ViewBinding(ConvertAudioActivity target, View source) {
        this.target = target;

        View view;
        // Each binding looks the ID up in source and throws if it is absent, then casts to the
        // stated class. The quoted description only feeds the error message, so renaming a field
        // keeps working as long as the ID stays.
        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        // imgPlay is both stored on the activity and given a listener, so the same view is held
        // twice: as target.imgPlay for changing its icon, and as imgPlayView for unbinding.
        view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        // The debouncing base class routes clicks to doClick and drops repeats that arrive in
        // quick succession, so a double tap does not start and pause in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Play or pause is chosen from the player's live state rather than a stored flag,
                // so the toggle follows the VideoView even if playback changed without a tap.
                if (target.videoView.isPlaying()) {
                    VideoView videoView = target.videoView;
                    if (videoView != null) {
                        videoView.pause();
                        // Pausing leaves target.progressUpdater alone; only the start branch below
                        // removes and reposts it.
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
                        // A progress of 0 means playback is starting from the beginning, so the
                        // elapsed-time label is reset to 00:00 before the first update arrives 100
                        // ms later.
                        if (target.seekBar.getProgress() == 0) {
                            target.videoLengthText.setText("00:00");
                        }
                        // 100L is the delay in milliseconds before progressUpdater first runs on
                        // target.handler.
                        target.handler.postDelayed(target.progressUpdater, 100L);
                    }
                }
            }
        });
        // Each of the seven format tabs has four bound parts: a child LinearLayout whose
        // background marks the selection, an ImageView made visible when selected, and two
        // TextViews recoloured white. The click listener itself sits on the outer l_bottom_* view
        // bound further down.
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
        // The back and download buttons are only listened to, not stored on the activity, which is
        // why their descriptions name a method but no field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Closes the activity directly; nothing is paused, stopped or saved here first.
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The preferences file is named by the folderName string resource and opened with
                // mode 0, which is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = target.getSharedPreferences(target.getResources()
                        .getString(R.string.folderName), 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A missing IsReviewDone key reads as "0". So the AddTotal key is passed to
                // Bundles.incrementInt on every download tap, until some other code stores a
                // different value under IsReviewDone.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                // Inflated with a null parent because the layout goes into a bottom sheet, not
                // into the activity's view hierarchy.
                View dialogView = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // A fresh BottomSheetDialog replaces target.downloadDialog on each tap, so that
                // field refers to the dialog opened most recently. The hide and confirm listeners
                // receive target, not this dialog.
                target.downloadDialog = new BottomSheetDialog(target);
                EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
                // The name field starts out with target.fileName. Bundles.setSelectionAndFind
                // receives that name, the field and the inflated view, and its result is cast to
                // TextView, so it must return a TextView, here the one used as the cancel button.
                fileNameText.setText(target.fileName);
                ((TextView) Bundles.setSelectionAndFind(target.fileName, fileNameText, dialogView, R.id.tv_cancel_mpdel))
                        .setOnClickListener(new ConvertDialogHideListener(target));
                TextView convertButton = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                convertButton.setText("CONVERT");
                // ConvertConfirmListener gets the EditText itself rather than a string read now,
                // so any edit made after the dialog opens is still available to it.
                convertButton.setOnClickListener(new ConvertConfirmListener(target, fileNameText));
                // Content is set before show, so the sheet displays the inflated layout on its
                // first appearance.
                target.downloadDialog.setContentView(dialogView);
                target.downloadDialog.show();
            }
        });
        // Every format tab follows the same three steps: call resetBottomTabs on the activity,
        // assign outputFormat and outputMimeType together, then style this tab's child views.
        // Because the reset runs first, any styling it applies is overridden by the highlight
        // below it.
        view = Utils.findRequiredView(source, R.id.l_bottom_mp3, "method 'btn_l_bottom_mp3_click'");
        mp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "mp3";
                // outputFormat and outputMimeType are always set as a pair. A new tab must update
                // both, as each of the seven handlers here does.
                target.outputMimeType = "audio/mpeg";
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
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "aac";
                target.outputMimeType = "audio/aac";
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
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "wav";
                target.outputMimeType = "audio/x-wav";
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
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "m4a";
                target.outputMimeType = "audio/mp4";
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
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "mp4";
                // mp4 shares audio/mp4 with m4a, so outputMimeType alone cannot tell these two
                // tabs apart; outputFormat can.
                target.outputMimeType = "audio/mp4";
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
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "wma";
                target.outputMimeType = "audio/x-ms-wma";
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
            public void doClick(View v) {
                target.resetBottomTabs();
                target.outputFormat = "asf";
                // asf is the last tab. The seven handlers differ only in their two strings and in
                // which four views get highlighted.
                target.outputMimeType = "audio/x-ms-asf";
                target.l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(target,
                        R.color.col_videi_edit_item_select_bg));
                target.iv_bottom_asf.setVisibility(View.VISIBLE);
                target.tv_bottom_asf_1.setTextColor(ContextCompat.getColor(target, R.color.white));
                target.tv_bottom_asf_2.setTextColor(ContextCompat.getColor(target, R.color.white));
            }
        });
    }

    /**
     * Undoes the constructor in two passes. First the thirty view fields on the activity are
     * nulled; then each of the ten listened-to views loses its listener and this object's
     * reference to it. The target field is cleared before either pass, so a second call fails fast
     * with IllegalStateException instead of touching the views again.
     */
    @Override
    public void unbind() {
        ConvertAudioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Only the fields the constructor assigned are nulled. videoView, seekBar, handler,
        // downloadDialog and the other activity state used by the handlers are left unchanged.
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

        // Listeners are removed before the references are dropped. Each anonymous listener holds
        // the activity through the captured target, and would otherwise keep it reachable from any
        // view that outlives this binding.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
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
