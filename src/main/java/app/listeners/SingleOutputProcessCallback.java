/*
 * Completion callback for one FFmpeg run in a batch driven by MyProcessActivity. Each call
 * increments the activity's defaultIndex whatever the result. A successful run also has its output
 * indexed by the media scanner. When the count reaches the size of selectedFiles, it clears the
 * temp folder and opens the output screen with typeName. Code 255 is only logged; other codes show
 * a toast and return to the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.io.File;

import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;

public class SingleOutputProcessCallback implements ExecuteCallback {
    public final MyProcessActivity activity;
    public final String filePath;
    public final String typeName;

    public SingleOutputProcessCallback(MyProcessActivity activity, String filePath, String typeName) {
        this.activity = activity;
        this.filePath = filePath;
        this.typeName = typeName;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // The count rises before the result is checked, so cancelled runs count toward the batch
        // total too.
        activity.defaultIndex++;
        if (returnCode == 0) {
            if (!filePath.equals("")) {
                activity.sendBroadcast(new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(filePath))));
            }

            // With three files, only the successful call that brings the count to 3 opens the
            // output screen. A 255 earlier in the batch still counts, so a later success can reach
            // the total.
            if (activity.defaultIndex == activity.selectedFiles.size()) {
                activity.deleteRecursively(activity.getExternalFilesDir("temp"));
                Bundle extras = new Bundle();
                extras.putString("Type", typeName);
                Intent flags = new Intent(activity, MyoutputActivity.class);
                activity.finishAffinity();
                flags.putExtras(extras);
                activity.startActivity(flags);
            }
        } else if (returnCode == 255) {
            Log.i("mobile-ffmpeg", "Async command execution cancelled by user.");
        } else {
            Toast.makeText(activity, "something wrong. try after some time", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
            Intent flags = new Intent(activity, MainActivity.class);
            activity.finishAffinity();
            activity.startActivity(flags);
        }
    }
}
