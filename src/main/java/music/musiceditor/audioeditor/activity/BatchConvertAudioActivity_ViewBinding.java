/*
 * Wires the batch-convert screen's views into a BatchConvertAudioActivity and gives its buttons
 * their behavior. The constructor looks up 28 views and stores them in the activity's own fields:
 * a row container, an icon and two labels for each of seven formats. It then attaches nine
 * debounced click listeners: back, merge, and one per output format. Each format listener writes
 * the chosen extension and MIME type into the activity's outputFormat and mimeType fields and
 * highlights its row. The merge listener builds a bottom-sheet dialog, stores it in the activity's
 * dialog field and shows it. unbind reverses all of this and may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.helpers.Bundles;

import app.listeners.BatchConvertHideListener;
import app.listeners.BatchConvertShareListener;

import androidx.core.content.ContextCompat;

import music.musiceditor.audioeditor.R;

/**
 * Keeps the target and the nine clickable views so that unbind can reach them later. The 28 bound
 * display views are stored only in the activity's own fields, not here.
 */
public class BatchConvertAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here is how unbind detects that
     * the bindings were already cleared.
     */
    public BatchConvertAudioActivity target;
    /**
     * These nine views are kept only so unbind can remove their listeners. Each of those anonymous
     * listeners holds a reference to the activity.
     */
    public View backView;
    public View mergeView;
    public View mp3View;
    public View aacView;
    public View wavView;
    public View m4aView;
    public View mp4View;
    public View wmaView;
    public View asfView;

    /**
     * Precondition: view is a root that contains every id used below. Utils.findRequiredView
     * throws IllegalStateException, carrying the quoted description, when an id is absent.
     * Utils.castView throws when the found view is not of the given class. A layout missing any of
     * these views therefore fails here instead of leaving a null field to fail later. The quoted
     * descriptions appear only in those error messages.
     */
    public BatchConvertAudioActivity_ViewBinding(final BatchConvertAudioActivity batchConvertAudioActivity, View view) {
        this.target = batchConvertAudioActivity;
        // Every format gets four views in the same shape: the _child container that takes the
        // highlight, the icon made visible on selection, and two labels turned white. The format
        // listeners below change only these four views for their own format.
        batchConvertAudioActivity.l_bottom_mp3_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_mp3_child, "field 'l_bottom_mp3_child'"), R.id.l_bottom_mp3_child, "field 'l_bottom_mp3_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_mp3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_mp3, "field 'iv_bottom_mp3'"), R.id.iv_bottom_mp3, "field 'iv_bottom_mp3'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_mp3_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_mp3_1, "field 'tv_bottom_mp3_1'"), R.id.tv_bottom_mp3_1, "field 'tv_bottom_mp3_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_mp3_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_mp3_2, "field 'tv_bottom_mp3_2'"), R.id.tv_bottom_mp3_2, "field 'tv_bottom_mp3_2'", TextView.class);
        batchConvertAudioActivity.l_bottom_aac_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_aac_child, "field 'l_bottom_aac_child'"), R.id.l_bottom_aac_child, "field 'l_bottom_aac_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_aac = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_aac, "field 'iv_bottom_aac'"), R.id.iv_bottom_aac, "field 'iv_bottom_aac'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_aac_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_aac_1, "field 'tv_bottom_aac_1'"), R.id.tv_bottom_aac_1, "field 'tv_bottom_aac_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_aac_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_aac_2, "field 'tv_bottom_aac_2'"), R.id.tv_bottom_aac_2, "field 'tv_bottom_aac_2'", TextView.class);
        batchConvertAudioActivity.l_bottom_wav_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_wav_child, "field 'l_bottom_wav_child'"), R.id.l_bottom_wav_child, "field 'l_bottom_wav_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_wav = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_wav, "field 'iv_bottom_wav'"), R.id.iv_bottom_wav, "field 'iv_bottom_wav'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_wav_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_wav_1, "field 'tv_bottom_wav_1'"), R.id.tv_bottom_wav_1, "field 'tv_bottom_wav_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_wav_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_wav_2, "field 'tv_bottom_wav_2'"), R.id.tv_bottom_wav_2, "field 'tv_bottom_wav_2'", TextView.class);
        batchConvertAudioActivity.l_bottom_m4a_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_m4a_child, "field 'l_bottom_m4a_child'"), R.id.l_bottom_m4a_child, "field 'l_bottom_m4a_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_m4a = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_m4a, "field 'iv_bottom_m4a'"), R.id.iv_bottom_m4a, "field 'iv_bottom_m4a'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_m4a_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_m4a_1, "field 'tv_bottom_m4a_1'"), R.id.tv_bottom_m4a_1, "field 'tv_bottom_m4a_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_m4a_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_m4a_2, "field 'tv_bottom_m4a_2'"), R.id.tv_bottom_m4a_2, "field 'tv_bottom_m4a_2'", TextView.class);
        batchConvertAudioActivity.l_bottom_mp4_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_mp4_child, "field 'l_bottom_mp4_child'"), R.id.l_bottom_mp4_child, "field 'l_bottom_mp4_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_mp4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_mp4, "field 'iv_bottom_mp4'"), R.id.iv_bottom_mp4, "field 'iv_bottom_mp4'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_mp4_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_mp4_1, "field 'tv_bottom_mp4_1'"), R.id.tv_bottom_mp4_1, "field 'tv_bottom_mp4_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_mp4_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_mp4_2, "field 'tv_bottom_mp4_2'"), R.id.tv_bottom_mp4_2, "field 'tv_bottom_mp4_2'", TextView.class);
        batchConvertAudioActivity.l_bottom_wma_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_wma_child, "field 'l_bottom_wma_child'"), R.id.l_bottom_wma_child, "field 'l_bottom_wma_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_wma = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_wma, "field 'iv_bottom_wma'"), R.id.iv_bottom_wma, "field 'iv_bottom_wma'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_wma_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_wma_1, "field 'tv_bottom_wma_1'"), R.id.tv_bottom_wma_1, "field 'tv_bottom_wma_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_wma_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_wma_2, "field 'tv_bottom_wma_2'"), R.id.tv_bottom_wma_2, "field 'tv_bottom_wma_2'", TextView.class);
        batchConvertAudioActivity.l_bottom_asf_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_asf_child, "field 'l_bottom_asf_child'"), R.id.l_bottom_asf_child, "field 'l_bottom_asf_child'", LinearLayout.class);
        batchConvertAudioActivity.iv_bottom_asf = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_asf, "field 'iv_bottom_asf'"), R.id.iv_bottom_asf, "field 'iv_bottom_asf'", ImageView.class);
        batchConvertAudioActivity.tv_bottom_asf_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_asf_1, "field 'tv_bottom_asf_1'"), R.id.tv_bottom_asf_1, "field 'tv_bottom_asf_1'", TextView.class);
        batchConvertAudioActivity.tv_bottom_asf_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_asf_2, "field 'tv_bottom_asf_2'"), R.id.tv_bottom_asf_2, "field 'tv_bottom_asf_2'", TextView.class);
        this.backView = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_close_click'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // one already accepted. A quick double tap therefore runs doClick only once, here and for
        // the other eight views.
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.finish();
            }
        });
        this.mergeView = Utils.findRequiredView(view, R.id.tv_merge, "method 'btn_tv_merge_click'");
        this.mergeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The preferences file is named by the folderName string resource and opened in
                // private mode. Other code sees the keys used here only if it opens the file under
                // that same name.
                SharedPreferences sharedPreferences = batchConvertAudioActivity.getSharedPreferences(batchConvertAudioActivity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // IsReviewDone defaults to "0" when it is absent. The AddTotal counter is
                // therefore updated on every merge tap until a value other than "0" is stored
                // under that key.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    // This method never commits the editor itself. The editor is passed on,
                    // together with the preferences and the key.
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                // The layout is inflated with a null parent because it becomes the bottom sheet's
                // content. As a result, layout params declared on the layout's root are not
                // applied.
                View dialogView = batchConvertAudioActivity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // A new dialog is created on each tap and replaces any dialog previously stored in
                // the activity's field.
                batchConvertAudioActivity.dialog = new BottomSheetDialog(batchConvertAudioActivity);
                TextView fileNameView = (TextView) dialogView.findViewById(R.id.etv_fileName);
                // The field starts with "convert" as the file-name prefix, and the user may edit
                // it before confirming.
                fileNameView.setText("convert");
                fileNameView.setHint("prefix file name");
                ((TextInputLayout) dialogView.findViewById(R.id.text_input_layout)).setHint("prefix file name");
                ((TextView) dialogView.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new BatchConvertHideListener(batchConvertAudioActivity));
                TextView convertView = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                convertView.setText("BATCH CONVERT");
                // The listener receives the text view itself, not a captured string. The text it
                // can read is whatever the field holds when BATCH CONVERT is tapped, not
                // necessarily the "convert" default.
                convertView.setOnClickListener(new BatchConvertShareListener(batchConvertAudioActivity, fileNameView));
                // The content view is set before show, so the sheet opens with the inflated layout
                // already in place.
                batchConvertAudioActivity.dialog.setContentView(dialogView);
                batchConvertAudioActivity.dialog.show();
            }
        });
        // Each of the seven format rows follows the same steps. First resetFormatSelection, then
        // the extension and MIME type, then the row's highlight, icon and label colors. Because
        // the chosen row's marks are applied after the reset, they are the last changes made.
        this.mp3View = Utils.findRequiredView(view, R.id.l_bottom_mp3, "method 'btn_l_bottom_mp3_click'");
        this.mp3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                // outputFormat holds the bare extension and mimeType the matching type. Every
                // format listener sets both together, so a selection never leaves one of them from
                // an earlier choice.
                batchConvertAudioActivity.outputFormat = "mp3";
                batchConvertAudioActivity.mimeType = "audio/mpeg";
                // ContextCompat.getColor resolves the color through the activity, so it follows
                // the activity's current theme and configuration.
                batchConvertAudioActivity.l_bottom_mp3_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_mp3.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_mp3_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_mp3_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
        this.aacView = Utils.findRequiredView(view, R.id.l_bottom_aac, "method 'btn_l_bottom_aac_click'");
        this.aacView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                batchConvertAudioActivity.outputFormat = "aac";
                batchConvertAudioActivity.mimeType = "audio/aac";
                batchConvertAudioActivity.l_bottom_aac_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_aac.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_aac_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_aac_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
        this.wavView = Utils.findRequiredView(view, R.id.l_bottom_wav, "method 'btn_l_bottom_wav_click'");
        this.wavView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                batchConvertAudioActivity.outputFormat = "wav";
                batchConvertAudioActivity.mimeType = "audio/x-wav";
                batchConvertAudioActivity.l_bottom_wav_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_wav.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_wav_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_wav_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
        this.m4aView = Utils.findRequiredView(view, R.id.l_bottom_m4a, "method 'btn_l_bottom_m4a_click'");
        this.m4aView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                // m4a and mp4 are both given audio/mp4 as the MIME type.
                batchConvertAudioActivity.outputFormat = "m4a";
                batchConvertAudioActivity.mimeType = "audio/mp4";
                batchConvertAudioActivity.l_bottom_m4a_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_m4a.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_m4a_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_m4a_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
        this.mp4View = Utils.findRequiredView(view, R.id.l_bottom_mp4, "method 'btn_l_bottom_mp4_click'");
        this.mp4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                batchConvertAudioActivity.outputFormat = "mp4";
                // The MIME type is the same as for m4a, so only outputFormat tells these two
                // selections apart.
                batchConvertAudioActivity.mimeType = "audio/mp4";
                batchConvertAudioActivity.l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_mp4.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
        this.wmaView = Utils.findRequiredView(view, R.id.l_bottom_wma, "method 'btn_l_bottom_wma_click'");
        this.wmaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                batchConvertAudioActivity.outputFormat = "wma";
                batchConvertAudioActivity.mimeType = "audio/x-ms-wma";
                batchConvertAudioActivity.l_bottom_wma_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_wma.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_wma_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_wma_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
        this.asfView = Utils.findRequiredView(view, R.id.l_bottom_asf, "method 'btn_l_bottom_asf_click'");
        this.asfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchConvertAudioActivity.resetFormatSelection();
                batchConvertAudioActivity.outputFormat = "asf";
                batchConvertAudioActivity.mimeType = "audio/x-ms-asf";
                batchConvertAudioActivity.l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.col_videi_edit_item_select_bg));
                batchConvertAudioActivity.iv_bottom_asf.setVisibility(View.VISIBLE);
                batchConvertAudioActivity.tv_bottom_asf_1.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
                batchConvertAudioActivity.tv_bottom_asf_2.setTextColor(ContextCompat.getColor(batchConvertAudioActivity, R.color.white));
            }
        });
    }

    /**
     * Clears everything the constructor set: first the 28 activity fields, then each clickable
     * view's listener and reference. A second call throws IllegalStateException, because target is
     * already null by then.
     */
    @Override
    public void unbind() {
        BatchConvertAudioActivity batchConvertAudioActivity = this.target;
        if (batchConvertAudioActivity != null) {
            // target is cleared before anything else, so once unbind has started, any later call
            // reports the bindings as already cleared.
            this.target = null;
            batchConvertAudioActivity.l_bottom_mp3_child = null;
            batchConvertAudioActivity.iv_bottom_mp3 = null;
            batchConvertAudioActivity.tv_bottom_mp3_1 = null;
            batchConvertAudioActivity.tv_bottom_mp3_2 = null;
            batchConvertAudioActivity.l_bottom_aac_child = null;
            batchConvertAudioActivity.iv_bottom_aac = null;
            batchConvertAudioActivity.tv_bottom_aac_1 = null;
            batchConvertAudioActivity.tv_bottom_aac_2 = null;
            batchConvertAudioActivity.l_bottom_wav_child = null;
            batchConvertAudioActivity.iv_bottom_wav = null;
            batchConvertAudioActivity.tv_bottom_wav_1 = null;
            batchConvertAudioActivity.tv_bottom_wav_2 = null;
            batchConvertAudioActivity.l_bottom_m4a_child = null;
            batchConvertAudioActivity.iv_bottom_m4a = null;
            batchConvertAudioActivity.tv_bottom_m4a_1 = null;
            batchConvertAudioActivity.tv_bottom_m4a_2 = null;
            batchConvertAudioActivity.l_bottom_mp4_child = null;
            batchConvertAudioActivity.iv_bottom_mp4 = null;
            batchConvertAudioActivity.tv_bottom_mp4_1 = null;
            batchConvertAudioActivity.tv_bottom_mp4_2 = null;
            batchConvertAudioActivity.l_bottom_wma_child = null;
            batchConvertAudioActivity.iv_bottom_wma = null;
            batchConvertAudioActivity.tv_bottom_wma_1 = null;
            batchConvertAudioActivity.tv_bottom_wma_2 = null;
            batchConvertAudioActivity.l_bottom_asf_child = null;
            batchConvertAudioActivity.iv_bottom_asf = null;
            batchConvertAudioActivity.tv_bottom_asf_1 = null;
            batchConvertAudioActivity.tv_bottom_asf_2 = null;
            // The listener is removed as well as the field nulled. The view stays in the layout
            // and would otherwise still hold a listener that calls into the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.mergeView.setOnClickListener(null);
            this.mergeView = null;
            this.mp3View.setOnClickListener(null);
            this.mp3View = null;
            this.aacView.setOnClickListener(null);
            this.aacView = null;
            this.wavView.setOnClickListener(null);
            this.wavView = null;
            this.m4aView.setOnClickListener(null);
            this.m4aView = null;
            this.mp4View.setOnClickListener(null);
            this.mp4View = null;
            this.wmaView.setOnClickListener(null);
            this.wmaView = null;
            this.asfView.setOnClickListener(null);
            this.asfView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
