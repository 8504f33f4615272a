/*
 * Wires a BatchVolumeBoosterActivity to its inflated layout by casting the volume seek bar into
 * the activity's sb_volume field and attaching debounced click handlers to the back and merge
 * buttons. The back handler finishes the activity. The merge handler updates a preference counter,
 * then builds a bottom sheet that asks for a file-name prefix and hands its cancel and boost
 * buttons to BatchVolumeBoosterHideClickListener and BoostProcessClickListener. unbind clears the
 * field and both listeners, and a second call throws IllegalStateException.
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
import com.google.android.material.textfield.TextInputLayout;
import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import app.listeners.BoostProcessClickListener;
import app.listeners.BatchVolumeBoosterHideClickListener;

import music.musiceditor.audioeditor.R;

public class BatchVolumeBoosterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    public BatchVolumeBoosterActivity target;
    public View backView;
    public View mergeView;

    public BatchVolumeBoosterActivity_ViewBinding(final BatchVolumeBoosterActivity batchVolumeBoosterActivity, View view) {
        this.target = batchVolumeBoosterActivity;
        // findRequiredView and castView throw if the id is missing or the view is not a
        // RangeSeekBar, and the quoted text names the binding in that error.
        batchVolumeBoosterActivity.sb_volume = Utils.castView(Utils.findRequiredView(view, R.id.sb_volume, "field 'sb_volume'"), R.id.sb_volume, "field 'sb_volume'", RangeSeekBar.class);
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_close_click'");
        this.backView = backButton;
        // The debouncing listener drops a rapid second tap, so the activity is not finished twice.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                batchVolumeBoosterActivity.finish();
            }
        });
        View mergeButton = Utils.findRequiredView(view, R.id.tv_merge, "method 'btn_tv_merge_click'");
        this.mergeView = mergeButton;
        mergeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The preferences file is named by the folderName string resource, so every screen
                // that uses that resource shares these keys.
                SharedPreferences sharedPreferences = batchVolumeBoosterActivity.getSharedPreferences(batchVolumeBoosterActivity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The default "0" means a missing key also counts as not done, so the counter is
                // updated on first use too.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, edit, "AddTotal");
                }
                View inflate = batchVolumeBoosterActivity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // Each tap builds a new dialog and overwrites the activity's dialog field, so only
                // the latest sheet stays reachable through it.
                batchVolumeBoosterActivity.dialog = new BottomSheetDialog(batchVolumeBoosterActivity);
                TextView textView = (TextView) inflate.findViewById(R.id.etv_fileName);
                // "volume" is a default prefix the user can edit. The listener gets the TextView
                // itself rather than its text, so it can see edits made after the sheet opens.
                textView.setText("volume");
                textView.setHint("prefix file name");
                ((TextInputLayout) inflate.findViewById(R.id.text_input_layout)).setHint("prefix file name");
                ((TextView) inflate.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new BatchVolumeBoosterHideClickListener(batchVolumeBoosterActivity));
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_convert_mpdel);
                textView2.setText("BATCH VOLUME BOOST");
                textView2.setOnClickListener(new BoostProcessClickListener(batchVolumeBoosterActivity, textView));
                batchVolumeBoosterActivity.dialog.setContentView(inflate);
                // setContentView must run before show so that the sheet opens with the inflated
                // layout.
                batchVolumeBoosterActivity.dialog.show();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BatchVolumeBoosterActivity batchVolumeBoosterActivity = this.target;
        // The view references are cleared along with their listeners so the bound views no longer
        // reach the activity once unbinding is done.
        if (batchVolumeBoosterActivity != null) {
            this.target = null;
            batchVolumeBoosterActivity.sb_volume = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.mergeView.setOnClickListener(null);
            this.mergeView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind ran before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
