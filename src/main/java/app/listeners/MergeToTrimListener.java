/*
 * From a row of the merge screen's selected-audio list, opens TrimAudioActivity tagged
 * "MergeAudio". It passes the adapter's whole item list wrapped in a serializable ItemList, plus
 * the clicked row's position, so the trim screen receives every entry and knows which one was
 * chosen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.MergeAudioActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

public class MergeToTrimListener implements View.OnClickListener
{
    /**
     * This is the adapter itself, whose items and activity are read at click time.
     */
    public final MergeAudioActivity.SelectedAudioAdapter holder;
    public final RecyclerView.ViewHolder row;

    public MergeToTrimListener(MergeAudioActivity.SelectedAudioAdapter holder, RecyclerView.ViewHolder position)
    {
        this.holder = holder;
        this.row = position;
    }

    @Override
    public void onClick(final View view)
    {
        Bundle bundle = new Bundle();
        ItemList item = new ItemList();
        item.items = holder.items;
        bundle.putSerializable("selectedfiles", item);
        bundle.putString("Type", "MergeAudio");
        // getAdapterPosition is read at click time, so it reflects changes since binding. It
        // returns RecyclerView.NO_POSITION (-1) when the row has no current adapter position.
        bundle.putInt("pos", row.getAdapterPosition());
        Intent intent = new Intent(holder.activity.getApplicationContext(), TrimAudioActivity.class);
        intent.putExtras(bundle);
        holder.activity.startActivity(intent);
    }
}
