/*
 * Opens one output list entry for playback when its row is clicked. Every field is read from the
 * adapter's items at the position fixed when the listener was made, so that index must still exist
 * at click time. Entries of any type other than "EditVideo" and "addAudio" go to PlayAudioActivity
 * with path, title and a subtitle. Those two types go to PlayVideoActivity with only the path.
 */
package app.outputlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.helpers.Bundles;

import music.musiceditor.audioeditor.activity.PlayAudioActivity;
import music.musiceditor.audioeditor.activity.PlayVideoActivity;
import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

public class ItemClickListener implements View.OnClickListener{
    public final MyOutputListFragment.AudioAdapter adapter;
    public final int position;

    public ItemClickListener(MyOutputListFragment.AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Values are read at click time, so the listener sees later changes to the entry at that
        // index.
        String path = adapter.items.get(position).path;
        Bundle bundle;
        Intent intent;
        boolean isEditedVideo = adapter.items.get(position).type.equals("EditVideo");
        String subtitle = "";
        // Both "EditVideo" and "addAudio" entries take the video branch below.
        if (!isEditedVideo && !adapter.items.get(position).type.equals("addAudio")) {
            try {
                // The subtitle is "size - time - mimeType", or "size - mimeType" when duration is
                // empty. With a null duration it stays empty. If parsing fails it also stays
                // empty, e.g. duration "95000" gives "01:35" as the time.
                if (adapter.items.get(position).duration != null) {
                    if (adapter.items.get(position).duration.equals("")) {
                        subtitle = adapter.items.get(position).size + " - " + adapter.items.get(position).mimeType;
                    } else {
                        subtitle = adapter.items.get(position).size + " - " + adapter.fragment.formatter.formatTime(Long.parseLong(adapter.items.get(position).duration)) + " - " + adapter.items.get(position).mimeType;
                    }
                }
            } catch (Exception e) {

            }
            bundle = Bundles.bundleOf("AudioPath", path);
            bundle.putString("title", adapter.items.get(position).title);
            bundle.putString("title_sub", subtitle);
            bundle.putString("Type", "SelectMultipleAudio");
            intent = new Intent(adapter.fragment.getActivity(), PlayAudioActivity.class);
        } else {
            // Video playback gets the path and an empty name without extension, and no title or
            // subtitle.
            bundle = new Bundle();
            bundle.putString("VideoPath", path);
            bundle.putString("Video_nameWithoutExtension", "");
            intent = new Intent(adapter.fragment.getActivity(), PlayVideoActivity.class);
        }
        intent.putExtras(bundle);
        adapter.fragment.startActivity(intent);
    }
}
