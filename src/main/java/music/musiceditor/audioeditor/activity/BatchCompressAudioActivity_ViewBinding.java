/*
 * Binds the batch-compress screen's three header controls to click handling and releases them
 * again in unbind. The constructor looks up the back, merge and settings views, each required to
 * exist, and attaches debounced listeners. Back finishes the activity. Merge opens a bottom sheet
 * that asks for a file-name prefix. Settings opens a dialog of bitrate, frequency and channel
 * spinners preset from the activity's current fields. Both dialogs hand their views to listener
 * classes built with the activity, and the bottom sheet is stored in the activity's dialog field.
 */
package music.musiceditor.audioeditor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.helpers.Bundles;

import app.listeners.BatchCompressHideListener;
import app.listeners.BatchCompressProcessListener;
import app.listeners.BatchCompressStartListener;
import app.listeners.BatchCompressDialogDismissListener;

import java.util.ArrayList;
import java.util.Objects;

import music.musiceditor.audioeditor.R;

public class BatchCompressAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value afterwards marks the bindings as cleared.
     */
    public BatchCompressAudioActivity target;

    public View backButton;

    public View mergeButton;

    public View settingButton;

    public BatchCompressAudioActivity_ViewBinding(final BatchCompressAudioActivity batchCompressAudioActivity, View view) {
        this.target = batchCompressAudioActivity;
        // findRequiredView throws if the id is missing from the layout; the description string
        // only labels that error.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_close_click'");
        this.backButton = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchCompressAudioActivity.finish();
            }
        });
        View tvMerge = Utils.findRequiredView(view, R.id.tv_merge, "method 'btn_tv_merge_click'");
        mergeButton = tvMerge;
        tvMerge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                BatchCompressAudioActivity activity = batchCompressAudioActivity;
                SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // An absent key reads as "0", so Bundles.incrementInt is called on AddTotal at
                // every tap until IsReviewDone holds some other value.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, edit, "AddTotal");
                }
                final View inflate = activity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // Each tap builds a new sheet and overwrites activity.dialog with it.
                activity.dialog = new BottomSheetDialog(activity);
                final TextView textView = (TextView) inflate.findViewById(R.id.etv_fileName);
                // compress is the preset prefix. The process listener receives this TextView
                // itself, not its current text.
                textView.setText("compress");
                textView.setHint("prefix file name");
                ((TextInputLayout) inflate.findViewById(R.id.text_input_layout)).setHint("prefix file name");
                ((TextView) inflate.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new BatchCompressHideListener(activity));
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_convert_mpdel);
                textView2.setText("BATCH COMPRESS");
                textView2.setOnClickListener(new BatchCompressProcessListener(activity, textView));
                activity.dialog.setContentView(inflate);
                activity.dialog.show();
            }
        });
        View imgSettingAudio = Utils.findRequiredView(view, R.id.img_setting_audio, "method 'btn_img_setting_audio_click'");
        settingButton = imgSettingAudio;
        imgSettingAudio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                final BatchCompressAudioActivity activity = batchCompressAudioActivity;
                Objects.requireNonNull(activity);
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.layout_advance_compress);
                dialog.setTitle("Advance Setting");
                Spinner spinner = (Spinner) dialog.findViewById(R.id.spi_bitrate);
                // The bitrate list is built in three steps but ends as eleven labels in order:
                // seven CBR rates from 32 to 320 kb/s, then four VBR rates.
                ArrayList createList = Bundles.listOf("32kb/s CBR", "64kb/s CBR", "96kb/s CBR", "128kb/s CBR", "192kb/s CBR");
                Bundles.addAll(createList, "256kb/s CBR", "320kb/s CBR", "115kb/s VBR", "165kb/s VBR");
                createList.add("190kb/s VBR");
                createList.add("245kb/s VBR");
                ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner, createList);
                spinner.setAdapter(arrayAdapter);
                // selectAndFind gets the adapter, the activity's current label and the spinner.
                // Its result is then used as the view for the id passed, cast here to the next
                // spinner, so the calls chain from one control to the next.
                Spinner spinner2 = (Spinner) Bundles.selectAndFind(arrayAdapter, activity.bitrateSpinnerValue, spinner, dialog, R.id.spi_frequency);
                ArrayList createList2 = Bundles.listOf("8000Hz", "11025Hz", "16000Hz", "22050Hz", "32000Hz");
                createList2.add("44100Hz");
                createList2.add("48000Hz");
                ArrayAdapter<Object> arrayAdapter2 = new ArrayAdapter<>(activity, R.layout.layout_spinner, createList2);
                spinner2.setAdapter(arrayAdapter2);
                Spinner spinner3 = (Spinner) Bundles.selectAndFind(arrayAdapter2, activity.frequencySpinnerValue, spinner2, dialog, R.id.spi_channel);
                ArrayList arrayList = new ArrayList();
                arrayList.add("Mono");
                arrayList.add("Stereo");
                ArrayAdapter<Object> arrayAdapter3 = new ArrayAdapter<>(activity, R.layout.layout_spinner, arrayList);
                spinner3.setAdapter(arrayAdapter3);
                String str = activity.channel;
                // Channel "1" maps to Mono, and any other value, such as "2", maps to Stereo.
                String str2 = str.equals("1") ? "Mono" : "Stereo";
                TextView textView = (TextView) Bundles.selectAndFind(arrayAdapter3, str2, spinner3, dialog, R.id.tv_ok_mpdel);
                final Spinner spinner4 = spinner;
                final Spinner spinner5 = spinner2;
                final Spinner spinner6 = spinner3;
                // The OK listener receives the three spinners and the dialog themselves, rather
                // than the values they hold now.
                textView.setOnClickListener(new BatchCompressStartListener(activity, spinner4, spinner5, spinner6, dialog));
                ((TextView) dialog.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new BatchCompressDialogDismissListener(activity, dialog));
                dialog.show();
            }
        });
    }

    /**
     * A second unbind throws IllegalStateException. The first clears target and detaches all three
     * listeners, so the views no longer hold the activity through them.
     */
    @Override
    public void unbind() {
        BatchCompressAudioActivity batchCompressAudioActivity = this.target;
        if (batchCompressAudioActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.mergeButton.setOnClickListener(null);
        this.mergeButton = null;
        this.settingButton.setOnClickListener(null);
        this.settingButton = null;
    }
}
