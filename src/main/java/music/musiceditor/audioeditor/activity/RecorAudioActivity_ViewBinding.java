/*
 * Wires RecorAudioActivity's record, stop and back controls. Pressing record asks for the needed
 * permissions through Dexter and leaves the rest to the permission listeners. Pressing stop ends
 * the recording, makes the file known to the media scanner and moves on to the output list, while
 * back simply closes the screen. The record and stop icons are also written into the activity's
 * fields, and unbind clears those fields and all three listeners.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.karumi.dexter.Dexter;

import app.listeners.RecordAudioMultiPermissionListener;
import app.listeners.RecordAudioPermissionListener;

import java.io.File;

import music.musiceditor.audioeditor.R;

public class RecorAudioActivity_ViewBinding implements Unbinder {
    public RecorAudioActivity target;
    public View viewIvBack;
    public View viewImgStop;
    public View viewImgRecord;

    public RecorAudioActivity_ViewBinding(final RecorAudioActivity recorAudioActivity, View view) {
        this.target = recorAudioActivity;
        // The view found here is both cast into the activity's field and stored for unbind; the
        // stop icon below is bound the same way.
        View b = Utils.findRequiredView(view, R.id.img_record, "field 'img_record' and method 'btn_img_record_click'");
        recorAudioActivity.img_record = Utils.castView(b, R.id.img_record, "field 'img_record'", ImageView.class);
        this.viewImgRecord = b;
        b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Storage permission is only requested up to API 29
                if (Build.VERSION.SDK_INT > 29) {
                    Dexter.withContext(recorAudioActivity).withPermission("android.permission.RECORD_AUDIO")
                            .withListener(new RecordAudioPermissionListener(recorAudioActivity)).check();
                } else {
                    // onSameThread delivers the permission result on the thread that started the
                    // check, here the main thread.
                    Dexter.withContext(recorAudioActivity)
                            .withPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .withListener(new RecordAudioMultiPermissionListener(recorAudioActivity)).onSameThread().check();
                }
            }
        });
        View b2 = Utils.findRequiredView(view, R.id.img_stop, "field 'img_stop' and method 'btn_img_stop_click'");
        recorAudioActivity.img_stop = Utils.castView(b2, R.id.img_stop, "field 'img_stop'", ImageView.class);
        this.viewImgStop = b2;
        b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Relies on recorder and outputPath being non-null; onCreate and onPause hide the
                // stop icon, which keeps it out of reach on an idle screen.
                recorAudioActivity.recorder.stop();
                recorAudioActivity.timer.stop();
                File file = new File(recorAudioActivity.outputPath);
                // The scan broadcast lets media apps and queries see the new file without waiting
                // for a full rescan.
                recorAudioActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                recorAudioActivity.img_record.setVisibility(View.VISIBLE);
                recorAudioActivity.img_stop.setVisibility(View.GONE);
                Toast.makeText(recorAudioActivity, "Recording Completed", Toast.LENGTH_LONG).show();
                Bundle bundle = new Bundle();
                // The Type extra is set to RecordAudio for MyoutputActivity to read.
                bundle.putString("Type", "RecordAudio");
                Intent intent = new Intent(recorAudioActivity, MyoutputActivity.class);
                // finishAffinity closes this activity and those below it in the task before the
                // output list starts, so going back from there does not return to the recorder.
                recorAudioActivity.finishAffinity();
                intent.putExtras(bundle);
                recorAudioActivity.startActivity(intent);
                recorAudioActivity.finish();
            }
        });
        View b3 = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.viewIvBack = b3;
        b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                recorAudioActivity.finish();
            }
        });
    }

    @Override
    public void unbind() {
        RecorAudioActivity recorAudioActivity = this.target;
        // A second unbind finds target null and throws.
        if (recorAudioActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        recorAudioActivity.img_record = null;
        recorAudioActivity.img_stop = null;
        this.viewImgRecord.setOnClickListener(null);
        this.viewImgRecord = null;
        this.viewImgStop.setOnClickListener(null);
        this.viewImgStop = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
