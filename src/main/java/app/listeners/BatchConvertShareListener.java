/*
 * Starts batch conversion from the naming dialog. On click it closes the activity's dialog and
 * launches MyProcessActivity with the selected files, the typed base name, the output format and
 * the MIME type, all tagged with the type "BatchConvertAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchConvertAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class BatchConvertShareListener implements View.OnClickListener {
    public final BatchConvertAudioActivity activity;
    public final TextView et_trimclip_name;

    public BatchConvertShareListener(BatchConvertAudioActivity batchConvertAudioActivity, TextView textView) {
        this.activity = batchConvertAudioActivity;
        this.et_trimclip_name = textView;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the next screen starts, so it does not stay attached to
        // this activity.
        this.activity.dialog.dismiss();
        Intent intent = new Intent(this.activity.getApplicationContext(), MyProcessActivity.class);
        Bundle bundle = new Bundle();
        ItemList itemList = new ItemList();
        itemList.items = this.activity.selectedFiles;
        bundle.putSerializable("selectedfiles", itemList);
        bundle.putString("Type", "BatchConvertAudio");
        // The name is read from the text view when the button is pressed, so it holds whatever the
        // user last typed.
        bundle.putString("nameWithoutExtension", this.et_trimclip_name.getText().toString());
        bundle.putString("formateType", this.activity.outputFormat);
        bundle.putString("mime_type", this.activity.mimeType);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
