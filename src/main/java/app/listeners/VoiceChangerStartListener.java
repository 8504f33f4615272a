/*
 * On click, closes the voice changer's dialog and starts the processing activity. The extras carry
 * the source path, format, mime type, pitch and tempo. They also carry the sample rate, the chosen
 * voice effect, the typed name and the type "VoiceChangerAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.VoiceChangerActivity;

public class VoiceChangerStartListener implements View.OnClickListener {
    public final VoiceChangerActivity activity;
    public final EditText nameText;

    public VoiceChangerStartListener(VoiceChangerActivity activity, EditText nameText) {
        this.activity = activity;
        this.nameText = nameText;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.dismiss();
        // Progress p gives 1 + p/100, e.g. -30 gives 0.7 and 50 gives 1.5.
        float pitch = (activity.sb_pitch.getLeftSeekBar().getProgress() / 100.0f) + 1.0f;
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        bundle.putString("formateType", activity.audioExtension);
        bundle.putString("mime_type", activity.audioMimeType);
        bundle.putFloat("mtPosition_pitch", pitch);
        // Tempo is the left thumb's raw progress widened to a float without scaling, unlike pitch,
        // so a progress of 120 is sent as 120.0.
        bundle.putFloat("mPosition_tempo", activity.sb_tempo.getLeftSeekBar().getProgress());
        bundle.putInt("mSampleRate", activity.sampleRate);
        bundle.putString("nameWithoutExtension", nameText.getText().toString());
        // The effect travels under "TypeVoice", separate from the fixed "Type" value that selects
        // the processing path.
        bundle.putString("TypeVoice", activity.voiceEffect);
        bundle.putString("Type", "VoiceChangerAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
