/*
 * Closes the splash screen's privacy dialog on click with hide(), which keeps the dialog object so
 * it can be shown again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.SplaceScreenActivity;

public class SplashHideClickListener implements View.OnClickListener {
    public final SplaceScreenActivity activity;

    public SplashHideClickListener(SplaceScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.privacyDialog.hide();
    }
}
