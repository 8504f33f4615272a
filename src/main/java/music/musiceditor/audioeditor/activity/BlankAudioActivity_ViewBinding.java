/*
 * Binds BlankAudioActivity's back and download buttons to debounced click handlers. The back
 * handler finishes the activity. The download handler updates a shared preference counter, then
 * either warns that no duration is chosen or opens a bottom sheet prefilled with "blank audio".
 * That sheet's cancel and create buttons go to BlankAudioHideClickListener and
 * BlankAudioCreateListener. No activity fields are bound here, so unbind only detaches the two
 * listeners.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.BlankAudioCreateListener;
import app.listeners.BlankAudioHideClickListener;

import music.musiceditor.audioeditor.R;

public class BlankAudioActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public BlankAudioActivity target;
    public View backView;
    public View downloadView;

    public BlankAudioActivity_ViewBinding(final BlankAudioActivity blankAudioActivity, View view) {
        this.target = blankAudioActivity;
        // The quoted method name is used only in the error findRequiredView throws when iv_back is
        // absent.
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                blankAudioActivity.finish();
            }
        });
        View downloadButton = Utils.findRequiredView(view, R.id.iv_download, "method 'btn_iv_download_click'");
        this.downloadView = downloadButton;
        downloadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This is the same preferences file and counter key as the batch booster screen,
                // so both screens add to one total.
                SharedPreferences sharedPreferences = blankAudioActivity.getSharedPreferences(blankAudioActivity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The counter is updated before the duration check, so a tap that only shows the
                // toast still counts.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, edit, "AddTotal");
                }
                // This is an exact string compare. Only the text "0.00" (the "%.2f" precision) counts
                // as no duration and blocks the dialog.
                if (!blankAudioActivity.durationButton.getValue().equals("0.00")) {
                    View inflate = blankAudioActivity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                    // A fresh sheet replaces the activity's downloadDialog on every accepted tap.
                    blankAudioActivity.downloadDialog = new BottomSheetDialog(blankAudioActivity);
                    TextView textView = (TextView) inflate.findViewById(R.id.etv_fileName);
                    textView.setText("blank audio");
                    ((TextView) inflate.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new BlankAudioHideClickListener(blankAudioActivity));
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_convert_mpdel);
                    textView2.setText("CREATE BLANK AUDIO");
                    // The create listener gets the file-name view, so it can read whatever name is
                    // present when the button is pressed.
                    textView2.setOnClickListener(new BlankAudioCreateListener(blankAudioActivity, textView));
                    blankAudioActivity.downloadDialog.setContentView(inflate);
                    blankAudioActivity.downloadDialog.show();
                    return;
                }
                // Reached only when the duration text is exactly "0.00", and no dialog is created
                // in that case.
                Toast.makeText(blankAudioActivity, "Please select a duration", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (this.target != null) {
            this.target = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.downloadView.setOnClickListener(null);
            this.downloadView = null;
            return;
        }
        // Thrown when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
