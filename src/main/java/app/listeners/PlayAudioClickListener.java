/*
 * Click listener for a row of the multiple-audio picker's list adapter that opens the player for
 * that row's item. It builds a subtitle from the item's size, formatted duration and mime type. It
 * then passes the item's URI as a string, its title and the subtitle to PlayAudioActivity, with
 * the type "SelectMultipleAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.audio.AudioItem;
import music.musiceditor.audioeditor.activity.PlayAudioActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;

public class PlayAudioClickListener implements View.OnClickListener {
    public final SelectMultipleAudioActivity.AudioListAdapter holder;
    public final AudioItem item;

    public PlayAudioClickListener(SelectMultipleAudioActivity.AudioListAdapter holder, AudioItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The subtitle is "size - time - mimeType", or "size - mimeType" when duration is empty. A
        // null duration, or a duration that parseLong rejects, leaves it empty, because assignment
        // happens only after formatting succeeds.
        String subtitle = "";
        try {
            if (item.duration != null) {
                if (item.duration.equals("")) {
                    subtitle = item.size + " - " + item.mimeType;
                } else {
                    // The duration string is parsed as a long and formatted by the picker
                    // activity's shared formatter, so a value like "65000" must hold digits only.
                    subtitle = item.size + " - "
                            + holder.activity.formatter.formatTime(Long.parseLong(item.duration))
                            + " - " + item.mimeType;
                }
            }
        } catch (Exception ignored) {
        }

        Bundle extras = new Bundle();
        // String.valueOf turns a null uri into the text "null" instead of throwing.
        extras.putString("AudioPath", String.valueOf(item.uri));
        extras.putString("title", item.title);
        extras.putString("title_sub", subtitle);
        extras.putString("Type", "SelectMultipleAudio");
        // The player is started from the adapter's activity, not from the clicked view's context.
        Intent intent = new Intent(holder.activity, PlayAudioActivity.class);
        intent.putExtras(extras);
        holder.activity.startActivity(intent);
    }
}
