/*
 * Opens the player screen for the clicked item. It passes the item's uri as a string, its name,
 * and a subtitle built from size, duration and mime type.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import music.musiceditor.audioeditor.activity.PlayAudioActivity;
import music.musiceditor.audioeditor.activity.SelectAudioActivity;

public class SelectAudioPlayClickListener implements View.OnClickListener {
    public final SelectAudioActivity.AudioAdapter adapter;
    public final int position;

    public SelectAudioPlayClickListener(SelectAudioActivity.AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The subtitle stays empty when the duration is null or the subtitle cannot be built.
        String audioSubtitle = "";
        // Any exception, such as a duration like "abc" that Long.parseLong rejects, leaves the
        // subtitle empty, because the assignment never runs, and the player still opens.
        try {
            if (adapter.items.get(position).duration != null) {
                // An empty duration gives "size - mimeType". Otherwise the result is "size -
                // formatted time - mimeType", with duration parsed as a long.
                if (adapter.items.get(position).duration.equals("")) {
                    audioSubtitle = adapter.items.get(position).size + " - " + adapter.items.get(position).mimeType;
                } else {
                    audioSubtitle = adapter.items.get(position).size + " - "
                            + adapter.activity.formatter.formatTime(Long.parseLong(adapter.items.get(position).duration))
                            + " - " + adapter.items.get(position).mimeType;
                }
            }
        } catch (Exception ignored) {}

        // String.valueOf gives "null" for a null uri instead of throwing.
        String audioPath = String.valueOf(adapter.items.get(position).uri);
        String title = adapter.items.get(position).name;

        Bundle b = new Bundle();
        b.putString("AudioPath", audioPath);
        b.putString("title", title);
        b.putString("title_sub", audioSubtitle);
        b.putString("Type", "SelectAudio");

        Intent intent = new Intent(adapter.activity, PlayAudioActivity.class);
        intent.putExtras(b);
        adapter.activity.startActivity(intent);
    }
}
