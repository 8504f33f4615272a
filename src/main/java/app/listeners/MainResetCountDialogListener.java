/*
 * Resets the saved AddTotal counter to 0 when the dialog button is pressed. The counter lives in
 * the private preferences file named by the folderName string resource, the same file that holds
 * the review flag.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MainActivity;

public class MainResetCountDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainResetCountDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences pref_dialog = activity.getSharedPreferences(activity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs_editor = pref_dialog.edit();

        // apply() writes asynchronously, so the reset is visible in memory at once but may reach
        // disk later.
        prefs_editor.putInt("AddTotal", 0);
        prefs_editor.apply();
    }
}
