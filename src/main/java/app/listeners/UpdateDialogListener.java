/*
 * Handles the Update button by opening the store page for this app's package.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final VersionCheckCallback _this;

    public UpdateDialogListener(VersionCheckCallback versionCheckCallback) {
        this._this = versionCheckCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent startingIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this._this.activity.getPackageName()));
        this._this.activity.startActivity(startingIntent);
    }
}
