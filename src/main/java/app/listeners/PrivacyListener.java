/*
 * On click, hides the splash activity's privacy dialog and opens the privacy string resource as a
 * URI with a view intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.SplaceScreenActivity;

public class PrivacyListener implements View.OnClickListener
{

    public final SplaceScreenActivity activity;

    @Override
    public void onClick(View v)
    {
        // The dialog is hidden before leaving, so it is not showing when the user returns.
        activity.privacyDialog.hide();

        String url = activity.getString(R.string.privacy);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    public PrivacyListener(SplaceScreenActivity splaceScreenActivity)
    {
        this.activity = splaceScreenActivity;
    }
}
