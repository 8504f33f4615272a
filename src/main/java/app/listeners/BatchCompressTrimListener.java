/*
 * Opens the trim screen for one row of the batch-compress file list. On click it packs the
 * adapter's whole file list, the row's position and the activity's current bitrate, frequency and
 * channel choices into extras, then starts TrimAudioActivity from the activity that owns the
 * adapter.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

public class BatchCompressTrimListener implements View.OnClickListener {
    public final BatchCompressAudioActivity.FileListAdapter item;
    public final RecyclerView.ViewHolder row;

    public BatchCompressTrimListener(BatchCompressAudioActivity.FileListAdapter fileListAdapter, RecyclerView.ViewHolder row) {
        this.item = fileListAdapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        ItemList itemList = new ItemList();
        itemList.items = this.item.items;
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchCompressAudio");
        // getAdapterPosition gives the row's current index in the adapter, or -1 if the holder is
        // no longer bound to a row.
        bundle.putInt("pos", row.getAdapterPosition());
        // These six settings are read from the activity when the click happens, not when the
        // listener is built, so changes made after binding are still sent.
        bundle.putString("bitrate", this.item.activity.bitrateOption);
        bundle.putString("bitrate_val", this.item.activity.bitrateValue);
        bundle.putString("bitrate_val_spinner", this.item.activity.bitrateSpinnerValue);
        bundle.putString("frequency", this.item.activity.frequency);
        bundle.putString("frequency_val_spinner", this.item.activity.frequencySpinnerValue);
        bundle.putString("channel", this.item.activity.channel);
        Intent intent = new Intent(this.item.activity.getApplicationContext(), TrimAudioActivity.class);
        intent.putExtras(bundle);
        this.item.activity.startActivity(intent);
    }
}
