/*
 * On click, closes the edit screen's download dialog and starts the processing activity. It packs
 * every edit setting from EditAudioActivity as extras, adds the typed output name and the type
 * "EditAudio". Values are read from the activity's fields at click time, so they reflect whatever
 * the screen last stored.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.EditAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class EditAudioStartListener implements View.OnClickListener {
    public final EditAudioActivity activity;
    public final EditText nameText;

    public EditAudioStartListener(EditAudioActivity activity, EditText nameText) {
        this.activity = activity;
        this.nameText = nameText;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        bundle.putString("bitrate", activity.bitrateFlag);
        bundle.putString("bitrate_val", activity.bitrate);
        bundle.putString("frequency", activity.sampleRate);
        bundle.putString("channel", activity.channels);
        bundle.putString("fadeIn", activity.fadeInMode);
        bundle.putString("fadeInVal", activity.fadeInSeconds);
        bundle.putString("fadeOut", activity.fadeOutMode);
        bundle.putString("fadeOutVal", activity.fadeOutSeconds);
        // Volume, trimStart and trimEnd go in as ints and playbackSpeed as a float. The reader
        // must use the matching typed getters, because getString on these keys returns null.
        bundle.putInt("volume", activity.volume);
        bundle.putFloat("mPosition_tempo", activity.playbackSpeed);
        bundle.putString("formateType", activity.extension);
        bundle.putString("mime_type", activity.mimeType);
        bundle.putInt("mStartPosition", activity.trimStart);
        bundle.putInt("mEndPosition", activity.trimEnd);
        // The name is passed exactly as typed, without trimming or any check.
        bundle.putString("nameWithoutExtension", nameText.getText().toString());
        bundle.putString("Type", "EditAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
