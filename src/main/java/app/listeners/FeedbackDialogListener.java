/*
 * Handles a button on the rating dialog. When the settings screen's rating is 3 or lower, it opens
 * a second dialog with a multi-line text box for feedback; Submit hands the text to
 * FeedbackEmailListener and Cancel goes to MySettingDialogListener. Higher ratings do nothing
 * here.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import music.musiceditor.audioeditor.activity.MySettingActivity;

public class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final MySettingActivity activity;

    public FeedbackDialogListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The bound is inclusive: a rating of 3.0 still asks for feedback, while 3.5 does not.
        if (this.activity.defaultRating <= 3.0) {
            EditText editText = new EditText(this.activity);
            editText.setPadding(15, 11, 15, 11);
            editText.setLines(5);
            editText.setMaxLines(8);
            AlertDialog.Builder alertDialog_Builder = new AlertDialog.Builder(this.activity);
            alertDialog_Builder.setMessage("Feedback");
            editText.setHint("What would like to tell us?");
            alertDialog_Builder.setView(editText);
            alertDialog_Builder.setPositiveButton("Submit", new FeedbackEmailListener(this.activity, editText));
            alertDialog_Builder.setNegativeButton("Cancel", new MySettingDialogListener(this.activity));
            alertDialog_Builder.create().show();
        }
    }
}
