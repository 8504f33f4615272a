/*
 * Hands the videos picked in the multi-select screen to MyProcessActivity for batch video-to-audio
 * extraction. When run it hides the activity's progress spinner, then starts the next screen with
 * the selections, the output format and the MIME type.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;

public class BatchVideoToAudioRunnable implements Runnable {

    public final SelectMultipleVideoActivity selectMultipleVideoActivity;

    public BatchVideoToAudioRunnable(SelectMultipleVideoActivity activity) {
        this.selectMultipleVideoActivity = activity;
    }

    @Override
    public void run() {
        ItemList itemList = new ItemList();
        itemList.items = selectMultipleVideoActivity.selections;
        Intent intent = new Intent(selectMultipleVideoActivity.getApplicationContext(), MyProcessActivity.class);
        Bundle bundle = new Bundle();
        // setVisibility touches a view, so this runnable has to run on the main thread.
        selectMultipleVideoActivity.spinner.setVisibility(View.GONE);
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchVideoToAudio");
        bundle.putString("formateType", selectMultipleVideoActivity.outputFormat);
        bundle.putString("mime_type", selectMultipleVideoActivity.mimeType);
        intent.putExtras(bundle);
        selectMultipleVideoActivity.startActivity(intent);
    }
}
