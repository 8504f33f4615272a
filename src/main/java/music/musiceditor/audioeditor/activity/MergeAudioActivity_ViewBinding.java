/*
 * Binds the merge screen's back and merge buttons. A merge tap first updates "AddTotal" in the
 * shared-preferences file MainActivity reads, but only while the review flag is still "0". It then
 * opens a bottom sheet with a name field, a cancel button and an export button, whose listeners
 * receive the activity. unbind detaches both listeners and may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.Bundles;

import app.listeners.MergeHideListener;
import app.listeners.MergeExportListener;

import music.musiceditor.audioeditor.R;

public class MergeAudioActivity_ViewBinding implements Unbinder {
    public MergeAudioActivity target;

    public View backButton;
    public View mergeButton;

    public MergeAudioActivity_ViewBinding(MergeAudioActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_close_click'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merge, "method 'btn_tv_merge_click'");
        mergeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the same preferences name resource as MainActivity, so the counter written
                // here is the one its rating check compares with 2.
                SharedPreferences prefs = target.getSharedPreferences(target.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor  = prefs.edit();
                String IsReviewDone = prefs.getString("IsReviewDone", "0");
                if(IsReviewDone.equals("0")) {
                    Bundles.incrementInt(prefs, "AddTotal", 0, 1, editor, "AddTotal");
                }

                final View bottomSheetLayout = target.getLayoutInflater()
                        .inflate(R.layout.layout_bottom_dialog_download, null);
                // Each tap builds a fresh dialog and overwrites target.downloadDialog, the
                // reference the activity keeps for it.
                target.downloadDialog = new BottomSheetDialog(target);

                final TextView fileName = bottomSheetLayout.findViewById(R.id.etv_fileName);
                fileName.setText("AudioMerge ");

                TextView dialogButton = bottomSheetLayout.findViewById(R.id.tv_cancel_mpdel);
                dialogButton.setOnClickListener(new MergeHideListener(target));

                TextView convertButton = bottomSheetLayout.findViewById(R.id.tv_convert_mpdel);
                convertButton.setText("MERGE AUDIO");
                // The export listener gets the name TextView itself rather than its current text,
                // so it has access to any edits made in the sheet before the tap.
                convertButton.setOnClickListener(new MergeExportListener(target, fileName));

                target.downloadDialog.setContentView(bottomSheetLayout);
                target.downloadDialog.show();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        MergeAudioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backButton.setOnClickListener(null);
        backButton = null;
        mergeButton.setOnClickListener(null);
        mergeButton = null;
    }
}
