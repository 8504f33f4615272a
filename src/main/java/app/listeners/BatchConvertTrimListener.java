/*
 * Opens the trim screen for one row of the batch-convert file list. It passes the adapter's full
 * file list and the clicked row's position, tagged "BatchConvertAudio", without any encoding
 * settings.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchConvertAudioActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

public class BatchConvertTrimListener implements View.OnClickListener {
    public final BatchConvertAudioActivity.FileListAdapter item;
    public final RecyclerView.ViewHolder row;

    public BatchConvertTrimListener(BatchConvertAudioActivity.FileListAdapter fileListAdapter, RecyclerView.ViewHolder row) {
        this.item = fileListAdapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        ItemList itemList = new ItemList();
        itemList.items = this.item.items;
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchConvertAudio");
        // getAdapterPosition is read at click time, so it follows inserts and removals above the
        // row; it is -1 once the holder is unbound.
        bundle.putInt("pos", row.getAdapterPosition());
        Intent intent = new Intent(this.item.activity.getApplicationContext(), TrimAudioActivity.class);
        intent.putExtras(bundle);
        this.item.activity.startActivity(intent);
    }
}
