/*
 * Starts batch compression. On click it closes the activity's dialog, packs the selected files and
 * the encoder settings held on the activity into a Bundle, and opens MyProcessActivity tagged with
 * Type BatchCompressAudio. The settings fields are read as they stand at click time, so they carry
 * whatever BatchCompressStartListener last stored there.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class BatchCompressProcessListener implements View.OnClickListener {
    public final BatchCompressAudioActivity activity;
    public final TextView label;

    public BatchCompressProcessListener(BatchCompressAudioActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
        Bundle bundle = new Bundle();
        ItemList itemList = new ItemList();
        // ItemList wraps the list so it can go in the Bundle as one Serializable; the assignment
        // shares the activity's list rather than copying it.
        itemList.items = this.activity.selectedFiles;
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchCompressAudio");
        // The label text is sent as the output name without an extension.
        bundle.putString("nameWithoutExtension", label.getText()
                .toString());
        bundle.putString("formateType", this.activity.format);
        bundle.putString("mime_type", this.activity.mimeType);
        bundle.putString("bitrate", this.activity.bitrateOption);
        bundle.putString("bitrate_val", this.activity.bitrateValue);
        bundle.putString("frequency", this.activity.frequency);
        bundle.putString("channel", this.activity.channel);

        Intent intent = new Intent(this.activity.getApplicationContext(), MyProcessActivity.class);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
