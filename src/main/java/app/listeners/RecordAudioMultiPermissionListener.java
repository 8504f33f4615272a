/*
 * Starts a recording once the record screen's permissions come back. When all are granted, it
 * creates the output file, has the activity set up its recorder, starts the timer, then prepares
 * and starts the recorder. Only after that succeeds does it swap the record button for the stop
 * button. A permanent denial of any permission shows a settings toast instead.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.List;

import music.musiceditor.audioeditor.activity.RecorAudioActivity;

public class RecordAudioMultiPermissionListener implements MultiplePermissionsListener {
    public final RecorAudioActivity activity;

    public RecordAudioMultiPermissionListener(RecorAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.outputPath = RecorAudioActivity.createRecordFile(activity);
            activity.prepareRecorder();
            // The base is the current elapsed realtime, so the timer counts from this moment and
            // is already running while prepare() and start() are tried.
            activity.timer.setBase(SystemClock.elapsedRealtime());
            activity.timer.start();
            // prepare must come before start. A failure stops the timer, says so and leaves
            // the record button showing.
            try {
                activity.recorder.prepare();
                activity.recorder.start();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
                activity.timer.stop();
                Toast.makeText(activity, "something wrong. try after some time", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when start() returned without throwing, so stop is shown only while the
            // recorder is running.
            activity.img_record.setVisibility(View.GONE);
            activity.img_stop.setVisibility(View.VISIBLE);
        }

        // Evaluated even after a grant, but a fully granted report has no denials. The toast
        // therefore appears only when some permission was permanently refused.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(activity,"Please allow the Permission from Setting",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
