/*
 * On confirm, dismisses the mono-to-stereo dialog and starts MyProcessActivity tagged
 * "MonoToStereo". It passes the source path, the file's extension and MIME type, and the typed
 * output name. Unlike trim and convert, it sends no start or end positions.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MonoToStereoActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class MonoToStereoConfirmListener implements View.OnClickListener
{
    public final MonoToStereoActivity activity;
    public final EditText nameInput;

    public MonoToStereoConfirmListener(MonoToStereoActivity activity, EditText nameInput)
    {
        this.activity = activity;
        this.nameInput = nameInput;
    }


    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        // The extension is passed exactly as stored on the activity, without the dot stripping
        // that the trim listener applies.
        bundle.putString("formateType", activity.audioExtension);
        bundle.putString("mime_type", activity.audioMimeType);
        bundle.putString("nameWithoutExtension", nameInput.getText().toString());
        bundle.putString("Type", "MonoToStereo");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
