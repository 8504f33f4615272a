/*
 * Receives the copy-result Message on the looper it was constructed with. It then posts an
 * AudioEditorLauncherTask to the main looper, passing msg.obj along with the name, extension, MIME
 * type and duration captured at construction. The launcher therefore touches views and starts
 * activities on the UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import music.musiceditor.audioeditor.activity.SelectAudioActivity;

public class AudioPathHandler extends Handler
{
    public final String extension, name, mimeType, duration;
    public final SelectAudioActivity activity;

    public AudioPathHandler(SelectAudioActivity activity, Looper looper, String extension, String name, String mimeType, String duration)
    {
        super(looper);
        this.activity = activity;
        this.extension = extension;
        this.name = name;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        new Handler(Looper.getMainLooper()).post(new AudioEditorLauncherTask(activity, msg.obj, name, extension, mimeType, duration));
    }
}
