/*
 * Hands the audio files gathered in the picker's mergeList to the screen for the chosen batch
 * operation. It first hides the picker's progress bar. It then wraps the list in an ItemList
 * stored under "selectedfiles" and repeats the operation name under "Type". Finally it starts the
 * matching activity with an explicit Intent. The activity's type string picks one of four targets;
 * any other value returns with the progress bar hidden and nothing started.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;
import music.musiceditor.audioeditor.activity.BatchConvertAudioActivity;
import music.musiceditor.audioeditor.activity.BatchVolumeBoosterActivity;
import music.musiceditor.audioeditor.activity.MergeAudioActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;

public class BatchLaunchTask implements Runnable {
    public final SelectMultipleAudioActivity activity;

    public BatchLaunchTask(SelectMultipleAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The ItemList is given the activity's mergeList by reference, so it holds whatever the
        // list contains at this moment.
        ItemList itemList = new ItemList();
        itemList.items = activity.mergeList;
        Bundle extras = new Bundle();
        // Hiding happens before the type check, so even an unmatched type leaves the progress bar
        // gone.
        activity.progressBar.setVisibility(View.GONE);

        Intent target;
        // Comparisons are exact and case-sensitive, so "mergeaudio" matches nothing; a null type
        // throws NullPointerException here.
        if (activity.type.equals("MergeAudio")) {
            extras.putSerializable("selectedfiles", itemList);
            extras.putString("Type", "MergeAudio");
            target = new Intent(activity.getApplicationContext(), MergeAudioActivity.class);
        } else if (activity.type.equals("BatchConvertAudio")) {
            extras.putSerializable("selectedfiles", itemList);
            extras.putString("Type", "BatchConvertAudio");
            target = new Intent(activity.getApplicationContext(), BatchConvertAudioActivity.class);
        } else if (activity.type.equals("BatchCompressAudio")) {
            extras.putSerializable("selectedfiles", itemList);
            extras.putString("Type", "BatchCompressAudio");
            target = new Intent(activity.getApplicationContext(), BatchCompressAudioActivity.class);
        } else if (activity.type.equals("BatchVolumeBoostAudio")) {
            extras.putSerializable("selectedfiles", itemList);
            extras.putString("Type", "BatchVolumeBoostAudio");
            target = new Intent(activity.getApplicationContext(), BatchVolumeBoosterActivity.class);
        } else {
            // An unknown type ends the run without starting any screen.
            return;
        }

        target.putExtras(extras);
        // Starting from the picker activity rather than the application context keeps the new
        // screen in the picker's task.
        activity.startActivity(target);
    }
}
