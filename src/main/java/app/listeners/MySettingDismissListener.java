/*
 * Button handler that does nothing; an AlertDialog button closes its dialog by itself, so the
 * button only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import music.musiceditor.audioeditor.activity.MySettingActivity;

public class MySettingDismissListener implements DialogInterface.OnClickListener {
    public MySettingDismissListener(MySettingActivity mySettingActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No operation
    }
}
