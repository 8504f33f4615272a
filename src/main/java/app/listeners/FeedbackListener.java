/*
 * Sends feedback by email when a dialog button is pressed. It first records in the app's private
 * preferences that a review was done, then builds a send intent from the EditText's text and the
 * address in the email string resource, and shows a chooser.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.Objects;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MainActivity;

public class FeedbackListener implements DialogInterface.OnClickListener
{

    public final MainActivity activity;
    public final EditText editText;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        // The preferences file is named by the folderName string resource, so changing that
        // resource moves the flag to another file.
        SharedPreferences sp = activity.getSharedPreferences(activity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        // The flag is stored as the string "1", not a boolean, so readers must compare strings. It
        // is written before the chooser opens, so it stays set even if no email is sent.
        se.putString("IsReviewDone", "1");
        se.apply();

        String message = editText.getText().toString();
        Activity context = activity;
        Objects.requireNonNull(context);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type limits the chooser to apps that accept email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, even for a single recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "feedback from app");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intent, "Choose email client"));

    }

    public FeedbackListener(MainActivity mainActivity, EditText editText)
    {
        this.activity = mainActivity;
        this.editText = editText;
    }
}
