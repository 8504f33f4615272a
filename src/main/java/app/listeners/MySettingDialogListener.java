/*
 * A dialog click handler that does nothing; its constructor keeps no reference to the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import music.musiceditor.audioeditor.activity.MySettingActivity;

public class MySettingDialogListener implements DialogInterface.OnClickListener {
    public MySettingDialogListener(MySettingActivity mySettingActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
