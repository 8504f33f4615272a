/*
 * Rating bar listener on the settings screen that stores each rating. At four stars or more it
 * also closes the rating dialog and opens the app's store page through a market VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import music.musiceditor.audioeditor.activity.MySettingActivity;

public class RatingMarketListener implements RatingBar.OnRatingBarChangeListener {
    public final MySettingActivity activity;

    public RatingMarketListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.defaultRating = rating;
        // A rating below four, such as 3.5, is only stored.
        if (rating >= 4.0f) {
            activity.ratingDialog.cancel();
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
