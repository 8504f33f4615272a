/*
 * Single-permission counterpart for MainActivity. A grant opens MyoutputActivity, and a permanent
 * denial shows a toast asking the user to enable the permission in settings. An ordinary denial
 * does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;

public class MainPermissionListener implements PermissionListener {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent i = new Intent(activity, MyoutputActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        if (response.isPermanentlyDenied()) {
            Toast.makeText(activity, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing at once lets Dexter go straight on to the system prompt, with no rationale
        // screen of its own.
        token.continuePermissionRequest();
    }
}
