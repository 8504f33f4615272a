/*
 * Starts the merge export when its view is clicked. It dismisses the download dialog, wraps the
 * activity's selected files in an ItemList, and sends it with the typed output name to
 * MyProcessActivity tagged "MergeAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.MergeAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class MergeExportListener implements View.OnClickListener
{
    public final MergeAudioActivity activity;
    public final TextView textView;

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();
        Bundle b = new Bundle();
        // ItemList is passed through putSerializable, so it and its items must stay serializable.
        // The assignment shares the activity's list rather than copying it.
        ItemList selectedList = new ItemList();
        selectedList.items = this.activity.selectedFiles;
        b.putSerializable("selectedfiles", selectedList);
        b.putString("Type", "MergeAudio");
        b.putString("nameWithoutExtension", this.textView.getText().toString());
        // The intent is built with the application context but started from the activity.
        Intent intent = new Intent(activity.getApplicationContext(), MyProcessActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    public MergeExportListener(MergeAudioActivity mergeAudioActivity, TextView textView)
    {
        activity = mergeAudioActivity;
        this.textView = textView;
    }
}
