/*
 * Starts importing the clicked audio item. It derives the file extension from the name, shows the
 * spinner, and starts a new background thread. A handler on that thread's looper is given the
 * name, extension, mime type and duration, and an AudioCopyTask for the item's uri is posted to
 * that handler.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import music.musiceditor.audioeditor.activity.SelectAudioActivity;

public class SelectAudioItemClickListener implements View.OnClickListener {
    public final SelectAudioActivity.AudioAdapter adapter;
    public final int position;

    public SelectAudioItemClickListener(SelectAudioActivity.AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The extension keeps its dot, e.g. "song.mp3" gives ".mp3"; a name without a dot has none.
        String format = adapter.items.get(position).name.contains(".")
                ? adapter.items.get(position).name.substring(adapter.items.get(position).name.lastIndexOf(".")) : "";
        String name = adapter.items.get(position).name;
        String mimeType = adapter.items.get(position).mimeType;
        String duration = adapter.items.get(position).duration;

        SelectAudioActivity activity = adapter.activity;
        Uri uri = adapter.items.get(position).uri;

        activity.spinKit.setVisibility(View.VISIBLE);

        // A new thread is started on every click, and the task is posted to its looper, so the
        // copy runs off the main thread.
        HandlerThread thread = new HandlerThread("MyHandlerThread");
        thread.start();
        Handler handler = new AudioPathHandler(activity, thread.getLooper(), format, name, mimeType, duration);
        handler.post(new AudioCopyTask(activity, format, uri, handler));
    }
}
