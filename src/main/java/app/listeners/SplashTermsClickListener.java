/*
 * Opens the terms page from the splash screen's privacy dialog. It hides the dialog, then starts a
 * view intent for the URL held in the term string resource, leaving the choice of app to the
 * system.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.SplaceScreenActivity;

public class SplashTermsClickListener implements View.OnClickListener {
    public final SplaceScreenActivity activity;

    public SplashTermsClickListener(SplaceScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.privacyDialog.hide();
        String url = activity.getString(R.string.term);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
}
