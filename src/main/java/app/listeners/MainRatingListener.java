/*
 * Reacts to MainActivity's rating bar. Every change is stored in defaultScale. A rating of 4 or
 * more marks the review as done in the app's private preferences, cancels the rate dialog and
 * opens the app's store listing through a market URI.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MainActivity;

public class MainRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity context;

    public MainRatingListener(MainActivity context) {
        this.context = context;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stored for every rating, including low ones, so MainFeedbackDialogListener can later
        // decide whether to offer feedback.
        context.defaultScale = rating;
        if (context.defaultScale >= 4) {
            SharedPreferences pref_dialog = context.getSharedPreferences(context.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
            SharedPreferences.Editor prefs_editor = pref_dialog.edit();
            // The flag is the string "1", not a boolean, so readers must compare strings.
            prefs_editor.putString("IsReviewDone", "1");
            prefs_editor.apply();

            context.rateDialog.cancel();
            String url = "market://details?id=" + context.getPackageName();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(rateIntent);

        }
    }
}
