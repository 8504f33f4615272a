/*
 * Handles the result of MainActivity's multi-permission request. Once every requested permission
 * is granted, it opens MyoutputActivity. If any permission is permanently denied, it shows a toast
 * pointing to settings. A rationale callback simply lets the request continue.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;

public class MainMultiPermissionListener implements MultiplePermissionsListener {

    public final MainActivity activity;

    public MainMultiPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Intent i = new Intent(activity, MyoutputActivity.class);
            activity.startActivity(i);
        }
        // This check is separate from the grant branch. A mixed result with one permission
        // permanently denied shows only the toast and opens nothing.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(activity, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
