/*
 * Copies the audio behind a content Uri into a file in the activity's external "temp" directory
 * and reports the result to a Handler as a Message whose obj is a String. The copy runs in run(),
 * so it happens on whatever thread executes this Runnable, and the handler decides where the
 * result is processed. On success obj holds the path returned by saveStreamToFile. On any
 * exception obj holds an empty string.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import music.musiceditor.audioeditor.activity.SelectAudioActivity;

public class AudioCopyTask implements Runnable
{
    public final SelectAudioActivity activity;
    public final Uri uri;
    public final String extension;
    public final Handler handler;

    public AudioCopyTask(SelectAudioActivity activity, String extension, Uri uri, Handler handler)
    {
        this.activity = activity;
        this.extension = extension;
        this.uri = uri;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        try
        {
            String destinationPath;
            // The second-audio insert flow writes to abc_audio_2 so that the first track's copy,
            // abc_audio, stays on disk. The extension is appended as given, so ".mp3" yields
            // temp/abc_audio.mp3.
            if (activity.activityType.equals("audioInsert_second_audio_add"))
                destinationPath = activity.getExternalFilesDir("temp").getPath() + File.separatorChar + "abc_audio_2" + extension;
            else
                destinationPath = activity.getExternalFilesDir("temp").getPath() + File.separatorChar + "abc_audio" + extension;
            InputStream in = null;
            try
            {
                in = activity.getContentResolver().openInputStream(uri);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            // The handler receives the path that saveStreamToFile returns, not destinationPath.
            String audioPath = SelectAudioActivity.saveStreamToFile(activity, in, destinationPath);
            Message msg = new Message();
            msg.obj = audioPath;
            handler.sendMessage(msg);
        }
        catch (Exception e)
        {
            // Any exception ends here, and an empty path tells the handler that nothing was copied.
            e.printStackTrace();
            Message msg = new Message();
            msg.obj = "";
            handler.sendMessage(msg);
        }
    }
}
