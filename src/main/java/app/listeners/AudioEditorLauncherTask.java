/*
 * Runs after an audio copy finishes. It hides the activity's spinner and opens the editing screen
 * chosen by the activity's activityType string, passing the copied path and file details as Intent
 * extras. result is the Message obj from the copy step, where an empty string means nothing was
 * copied. Most branches build the same four extras, and only some of them add "Type". The
 * second-audio insert branch instead combines the first track stored on the activity with the new
 * copy and returns to the insert screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.helpers.Bundles;
import music.musiceditor.audioeditor.activity.CompressAudioActivity;
import music.musiceditor.audioeditor.activity.ConvertAudioActivity;
import music.musiceditor.audioeditor.activity.EditAudioActivity;
import music.musiceditor.audioeditor.activity.InsertAudioActivity;
import music.musiceditor.audioeditor.activity.MonoToStereoActivity;
import music.musiceditor.audioeditor.activity.MutePartAudioActivity;
import music.musiceditor.audioeditor.activity.PitchChangeActivity;
import music.musiceditor.audioeditor.activity.RemovePartAudioActivity;
import music.musiceditor.audioeditor.activity.RepeatAudioActivity;
import music.musiceditor.audioeditor.activity.ReverseAudioActivity;
import music.musiceditor.audioeditor.activity.SelectAudioActivity;
import music.musiceditor.audioeditor.activity.SpeedEditorActivity;
import music.musiceditor.audioeditor.activity.SplitAudioActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;
import music.musiceditor.audioeditor.activity.VoiceChangerActivity;
import music.musiceditor.audioeditor.activity.VolumeBoosterActivity;

public class AudioEditorLauncherTask implements Runnable
{
    public final SelectAudioActivity activity;
    /**
     * The Message obj from the copy step, read as a String path: either the copied file's path or
     * an empty string.
     */
    public final Object result;
    /**
     * name goes out as nameWithoutExtension. extension still carries its dot and is stripped in
     * each branch. duration is sent only by the second-audio insert branch.
     */
    public final String name, extension, mimeType, duration;

    public AudioEditorLauncherTask(SelectAudioActivity activity, Object msg, String name, String extension, String mimeType, String duration)
    {
        this.activity = activity;
        this.result = msg;
        this.name = name;
        this.extension = extension;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    @Override
    public void run()
    {
        // result must be a String, or the cast throws. The spinner goes in any case, and an empty
        // path, a failed copy, starts nothing; an unknown type starts nothing either.
        activity.spinKit.setVisibility(View.GONE);
        if (!((String) result).equals(""))
        {
            Intent intent;
            Bundle bundle;
            // The matching uses equals, so it is exact and case-sensitive. A type spelled any
            // other way falls through to the final return.
            if (activity.activityType.equals("EditAudio"))
            {
                // bundleOf must return a mutable Bundle that already holds the path under
                // "AudioPath", because the lines after it add further keys to that same bundle.
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                // replace removes every dot in the string, not only a leading one, so ".mp3" is
                // sent as "mp3".
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                // "Type" is sent to the edit, trim, split and insert screens. The convert,
                // compress, volume, voice, pitch, repeat, reverse, speed, remove, mute and
                // mono-to-stereo screens get only the four basic extras.
                bundle.putString("Type", activity.activityType);
                intent = new Intent(activity.getApplicationContext(), EditAudioActivity.class);

            }
            else if (activity.activityType.equals("TrimAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                bundle.putString("Type", activity.activityType);
                intent = new Intent(activity.getApplicationContext(), TrimAudioActivity.class);
            }
            else if (activity.activityType.equals("ConvertAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), ConvertAudioActivity.class);
            }
            else if (activity.activityType.equals("SplitAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                bundle.putString("Type", activity.activityType);
                intent = new Intent(activity.getApplicationContext(), SplitAudioActivity.class);
            }
            else if (activity.activityType.equals("InsertAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                bundle.putString("Type", activity.activityType);
                intent = new Intent(activity.getApplicationContext(), InsertAudioActivity.class);
            }
            else if (activity.activityType.equals("audioInsert_second_audio_add"))
            {
                bundle = new Bundle();
                bundle.putString("AudioPath", activity.audioPath);
                bundle.putString("nameWithoutExtension", activity.nameWithoutExtension);
                // Only the first track's extension is sent here, with its dots removed.
                bundle.putString("AudioExtension", activity.audioExtension.replace(".", ""));
                bundle.putString("AudioMimeType", activity.audioMimeType);
                bundle.putString("Type", activity.activityType);

                // The new copy is sent under keys ending in _2, together with its name, MIME type
                // and the duration given to this task.
                bundle.putString("AudioPath_2", ((String) result));
                bundle.putString("nameWithoutExtension_2", name);
                bundle.putString("AudioMimeType_2", mimeType);
                bundle.putString("AudioDuration_2", duration);
                // The activity's splitPosition, startPosition and endPosition are sent as ints
                // under mSplitPosition, mStartPosition_2 and mEndPosition_2.
                bundle.putInt("mSplitPosition", activity.splitPosition);
                bundle.putInt("mStartPosition_2", activity.startPosition);
                bundle.putInt("mEndPosition_2", activity.endPosition);
                intent = new Intent(activity.getApplicationContext(), InsertAudioActivity.class);
                // If an InsertAudioActivity is already in the task, every activity above it is
                // closed when this intent starts. The selection screen therefore does not remain
                // on the back stack above the insert screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else if (activity.activityType.equals("CompressAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), CompressAudioActivity.class);
            }
            else if (activity.activityType.equals("VolumeBoostAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), VolumeBoosterActivity.class);
            }
            else if (activity.activityType.equals("VoiceChangerAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), VoiceChangerActivity.class);
            }
            else if (activity.activityType.equals("PitchChangeAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), PitchChangeActivity.class);
            }
            else if (activity.activityType.equals("RepeatAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), RepeatAudioActivity.class);
            }
            else if (activity.activityType.equals("ReverseAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), ReverseAudioActivity.class);
            }
            else if (activity.activityType.equals("SpeedEditorAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), SpeedEditorActivity.class);
            }
            else if (activity.activityType.equals("RemovePartAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), RemovePartAudioActivity.class);
            }
            else if (activity.activityType.equals("MutePartAudio"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), MutePartAudioActivity.class);
            }
            else if (activity.activityType.equals("MonoToStereo"))
            {
                bundle = Bundles.bundleOf("AudioPath", ((String) result));
                bundle.putString("nameWithoutExtension", name);
                bundle.putString("AudioExtension", extension.replace(".", ""));
                bundle.putString("AudioMimeType", mimeType);
                intent = new Intent(activity.getApplicationContext(), MonoToStereoActivity.class);
            }
            else
                return;
            // This line is reached only when a branch has set both intent and bundle, since the
            // unmatched case returns before it.
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
