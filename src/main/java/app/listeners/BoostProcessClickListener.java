/*
 * Starts batch processing of the booster's selected files. On click it closes the dialog, packs
 * the file list, output name and boost level into a Bundle, and opens MyProcessActivity with it.
 * The list is wrapped in an ItemList so it travels as one Serializable extra under
 * "selectedfiles".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchVolumeBoosterActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class BoostProcessClickListener implements View.OnClickListener {
    public final BatchVolumeBoosterActivity activity;
    public final TextView nameView;

    public BoostProcessClickListener(BatchVolumeBoosterActivity activity, TextView nameView) {
        this.activity = activity;
        this.nameView = nameView;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        Bundle bundle = new Bundle();
        ItemList itemList = new ItemList();
        itemList.items = activity.files;
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchVolumeBoostAudio");
        bundle.putString("nameWithoutExtension", nameView.getText().toString());
        // The left thumb's float progress is rounded to an int, e.g. 149.6 sends 150.
        bundle.putInt("volume", Math.round(activity.sb_volume.getLeftSeekBar().getProgress()));
        Intent intent = new Intent(activity.getApplicationContext(), MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
