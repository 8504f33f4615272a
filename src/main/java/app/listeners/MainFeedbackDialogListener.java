/*
 * Second step of the rating prompt. When the dialog button is pressed and defaultScale (written by
 * MainRatingListener) is 3 or below, it builds and shows a feedback dialog with a multi-line text
 * box. Its Submit and Cancel buttons go to FeedbackListener and FeedbackCancelListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import music.musiceditor.audioeditor.activity.MainActivity;

public class MainFeedbackDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainFeedbackDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ratings of 4 or more are skipped, because MainRatingListener already opens the store
        // listing for them. The button index which is ignored, so any button wired to this
        // listener acts the same.
        if (activity.defaultScale <= 3) {
            final EditText input = new EditText(activity);
            input.setPadding(15, 11, 15, 11);
            input.setLines(5);
            input.setMaxLines(8);
            AlertDialog.Builder alertDialogFeedback = new AlertDialog.Builder(activity);
            alertDialogFeedback.setTitle("Feedback");
            input.setHint("What would like to tell us?");
            alertDialogFeedback.setView(input);
            alertDialogFeedback.setPositiveButton("Submit",
                    new FeedbackListener(activity, input));
            alertDialogFeedback.setNegativeButton("Cancel",
                    new FeedbackCancelListener(activity));
            alertDialogFeedback.show();
        }
    }
}
