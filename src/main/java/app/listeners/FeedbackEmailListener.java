/*
 * Sends typed feedback by email. On click it builds a SEND intent addressed to the app's email
 * string resource, with a fixed subject and the EditText's text as the body, and shows an app
 * chooser.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MySettingActivity;

public class FeedbackEmailListener implements DialogInterface.OnClickListener {
    public final MySettingActivity activity;
    public final EditText nameInput;

    public FeedbackEmailListener(MySettingActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String n = nameInput.getText().toString();
        Activity activity = this.activity;
        Intent email = new Intent("android.intent.action.SEND");
        String receiver = activity.getString(R.string.email);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        email.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of addresses, hence the one-element array.
        email.putExtra("android.intent.extra.EMAIL", new String[]{receiver});
        email.putExtra("android.intent.extra.SUBJECT", "feedback from app");
        email.putExtra("android.intent.extra.TEXT", n);
        // createChooser shows the picker even when the user has set a default email app.
        activity.startActivity(Intent.createChooser(email, "Choose email client"));
    }
}
