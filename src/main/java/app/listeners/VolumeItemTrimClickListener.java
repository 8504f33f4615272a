/*
 * Opens TrimAudioActivity for one row of the batch volume list. On click it sends the whole file
 * list, the batch job type, the row's position and the current boost level in a Bundle.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchVolumeBoosterActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

public class VolumeItemTrimClickListener implements View.OnClickListener {
    public final BatchVolumeBoosterActivity.FileAdapter holder;
    public final RecyclerView.ViewHolder row;

    /**
     * The parameter named position is the row's ViewHolder, not an index.
     */
    public VolumeItemTrimClickListener(BatchVolumeBoosterActivity.FileAdapter holder, RecyclerView.ViewHolder position) {
        this.holder = holder;
        this.row = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        ItemList itemList = new ItemList();
        // The full list goes along with pos, so the trim screen gets every file plus the index of
        // the tapped one.
        itemList.items = holder.files;
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchVolumeBoostAudio");
        // pos is the row's place at click time, so it follows any drag.
        bundle.putInt("pos", row.getAdapterPosition());
        // Rounded as in BoostProcessClickListener, e.g. 149.6 sends 150.
        bundle.putInt("volume", Math.round(holder.activity.sb_volume.getLeftSeekBar().getProgress()));

        Intent intent = new Intent(holder.activity.getApplicationContext(), TrimAudioActivity.class);
        intent.putExtras(bundle);
        holder.activity.startActivity(intent);
    }
}
