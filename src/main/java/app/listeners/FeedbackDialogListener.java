package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import music.musiceditor.audioeditor.activity.MySettingActivity;

/**
 * Responds to the rating dialog's button.
 */
public class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final MySettingActivity activity;

    public FeedbackDialogListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only ratings of 3 or below open the feedback box; higher ratings do nothing here.
        if (this.activity.defaultRating <= 3.0) {
            EditText editText = new EditText(this.activity);
            editText.setPadding(15, 11, 15, 11);
            editText.setLines(5);
            editText.setMaxLines(8);
            b.b.c.g_2.a_2 alertDialog_Builder = new b.b.c.g_2.a_2(this.activity);
            AlertController.b_2 p = alertDialog_Builder.a;
            p.g = "Feedback";
            editText.setHint("What would like to tell us?");
            p.p = editText;
            p.h = "Submit";
            // FeedbackEmailListener gets this same EditText so it can read what the user typed.
            p.i = new FeedbackEmailListener(this.activity, editText);
            p.j = "Cancel";
            p.k = new FeedbackCancelListener(this.activity);
            alertDialog_Builder.a().show();
        }
    }
}
