/*
 * Completion callback for an FFmpeg run, through mobile-ffmpeg's ExecuteCallback, that may produce
 * up to two output files. On return code 0 it asks the media scanner to index each non-empty path
 * and clears the app's external "temp" folder. It then closes the task's activities and opens the
 * output screen with the process activity's type. On any other code except 255 it shows a toast,
 * logs the code and goes back to the main screen; code 255 triggers nothing.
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

public class DualOutputProcessCallback implements ExecuteCallback {
    public final MyProcessActivity activity;
    public final String filePath;
    public final String secondFilePath;

    public DualOutputProcessCallback(MyProcessActivity activity, String filePath, String secondFilePath) {
        this.activity = activity;
        this.filePath = filePath;
        this.secondFilePath = secondFilePath;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // Zero is the success code of a mobile-ffmpeg execution.
        if (returnCode == 0) {
            // An empty path means that slot produced no file, so no scan broadcast is sent for it.
            if (!filePath.equals("")) {
                activity.sendBroadcast(new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(filePath))));
            }

            if (!secondFilePath.equals("")) {
                activity.sendBroadcast(new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(secondFilePath))));
            }

            File tempDir = activity.getExternalFilesDir("temp");
            int defaultValue = MyProcessActivity.ACTIVITY;
            // The temp folder is cleared only after both broadcasts, and only on success.
            activity.deleteRecursively(tempDir);
            Bundle extras = new Bundle();
            extras.putString("Type", activity.type);
            Intent flags = new Intent(activity, MyoutputActivity.class);
            // finishAffinity closes this activity and those below it in the task, so the next
            // screen starts with no way back into processing.
            activity.finishAffinity();
            flags.putExtras(extras);
            activity.startActivity(flags);
        } else if (returnCode != 255) {
            Toast.makeText(activity, "something wrong. try after some time", Toast.LENGTH_SHORT).show();
            Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", returnCode));
            Intent flags = new Intent(activity, MainActivity.class);
            activity.finishAffinity();
            activity.startActivity(flags);
        }
    }
}
