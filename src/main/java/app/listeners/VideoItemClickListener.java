/*
 * Starts copying the tapped video off the main thread. It reads the item's extension, MIME type,
 * title and URI from the adapter's list and shows the spinner. It then posts a VideoCopyRunnable
 * to a SelectVideoCopyHandler bound to a new HandlerThread's looper, so the runnable runs on that
 * thread.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import music.musiceditor.audioeditor.activity.SelectVideoActivity;

public class VideoItemClickListener implements View.OnClickListener {
    public final SelectVideoActivity.VideoAdapter holder;
    public final int position;

    public VideoItemClickListener(SelectVideoActivity.VideoAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The extension keeps its dot and uses the last one, e.g. "a.b.mp3" gives ".mp3".
        String extension = holder.items.get(position).name.substring(holder.items.get(position).name.lastIndexOf("."));
        String type = holder.items.get(position).mimeType;
        String nameWithOutExtension = holder.items.get(position).title;

        SelectVideoActivity activity = holder.activity;
        Uri srcFileDirectory = holder.items.get(position).uri;

        activity.spinner.setVisibility(View.VISIBLE);
        // A new thread starts on every click. getLooper() waits until the thread has started, so
        // the handler below always gets a looper.
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        Handler child = new SelectVideoCopyHandler(activity, looper, extension, type, nameWithOutExtension);
        child.post(new VideoCopyRunnable(activity, extension, srcFileDirectory, child));
    }
}
