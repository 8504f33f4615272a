/*
 * Single-permission version of the recording start. On grant it creates the output file, has the
 * activity set up its recorder, starts the timer from this moment, and then prepares and starts
 * the recorder. It swaps the record button for the stop button only after both calls succeed. A
 * permanent denial shows a settings toast, an ordinary denial changes nothing, and a rationale
 * request simply continues.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;

import music.musiceditor.audioeditor.activity.RecorAudioActivity;

public class RecordAudioPermissionListener implements PermissionListener {

    public final RecorAudioActivity activity;

    public RecordAudioPermissionListener(RecorAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        activity.outputPath = RecorAudioActivity.createRecordFile(activity);
        activity.prepareRecorder();
        // The base is the current elapsed realtime, so the timer counts from here, including the
        // time prepare() takes.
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
        // The early return on failure skips this, so stop is shown only while the recorder has
        // started.
        activity.img_record.setVisibility(View.GONE);
        activity.img_stop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            Toast.makeText(activity,"Please allow the Permission from Setting",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
