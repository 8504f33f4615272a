/*
 * Wires every tile of the home layout to an action: each view is looked up by id, kept in a field
 * and given a debouncing click listener that captures the activity. Tool tiles call Bundles.launch
 * with a picker or tool activity and an extra keyed "Type" whose value names the tile, so one
 * picker class serves many tools. Settings starts its activity with a plain intent, and the
 * my-video tile first requests storage permission through Dexter. unbind reverses the setup by
 * detaching every listener and dropping the references.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.karumi.dexter.Dexter;

import app.helpers.Bundles;

import app.listeners.MainPermissionListener;
import app.listeners.MainMultiPermissionListener;

import music.musiceditor.audioeditor.R;

/**
 * Implements ButterKnife's Unbinder: the constructor does all the binding, and unbind undoes it
 * and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; the click listeners capture the constructor
     * parameter of the same name, not this field, so nulling the field does not stop a tap from
     * reaching the activity.
     */
    public MainActivity target;
    /**
     * The tile views are kept in fields so unbind can later remove each listener and drop the
     * reference.
     */
    public View ivEditAudio;
    public View ivEditVideo;
    public View ivTrimAudio;
    public View ivVideoToAudio;
    public View ivAudioConverter;
    public View ivMergeAudio;
    public View ivSplitAudio;
    public View ivInsertAudio;
    public View ivAudioCompression;
    public View ivVolumeBooster;
    public View ivVoiceChanger;
    public View ivChangePitch;
    public View ivRepeatAudio;
    public View ivReverseAudio;
    public View ivSpeedEditor;
    public View ivAudioToStereo;
    public View ivRemovePart;
    public View ivMutePart;
    public View ivBlankAudio;
    public View ivRecording;
    public View ivBatchVideoToAudio;
    public View ivBatchConvertAudio;
    public View ivBatchCompressAudio;
    public View ivBatchVolumeBoost;
    public View ivSetting;
    public View ivMyVideo;

    /**
     * ButterKnife.bind in MainActivity reaches this constructor with the decor view as source, the
     * root under which every id below is searched.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is absent from source and uses the quoted
        // description only in its error message, so a layout missing any tile fails at bind time
        // rather than on a tap. DebouncingOnClickListener drops a second tap that comes in quick
        // succession, which keeps a double tap from opening two pickers.
        view = Utils.findRequiredView(source, R.id.iv_edit_audio, "method 'btn_iv_edit_audio_click'");
        ivEditAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "EditAudio"));
            }
        });
        // Video tools differ from audio tools here only in the picker class, SelectVideoActivity;
        // the Type extra still carries which tile was tapped.
        view = Utils.findRequiredView(source, R.id.iv_edit_video, "method 'btn_iv_edit_video_click'");
        ivEditVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectVideoActivity.class, Bundles.createExtra(target, "Type", "EditVideo"));
            }
        });
        // The description names a different method than this tile; only the id and the Type value
        // "TrimAudio" decide what happens.
        view = Utils.findRequiredView(source, R.id.iv_trim_audio, "method 'btn_iv_add_audio_click'");
        ivTrimAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "TrimAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_to_audio, "method 'btn_iv_video_to_audio_click'");
        ivVideoToAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectVideoActivity.class, Bundles.createExtra(target, "Type", "VideoToAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_audio_converter, "method 'btn_iv_audio_converter_click'");
        ivAudioConverter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "ConvertAudio"));
            }
        });
        // This tile opens SelectMultipleAudioActivity, like three of the batch tiles below, while
        // the other single-file audio tools above use SelectAudioActivity.
        view = Utils.findRequiredView(source, R.id.iv_merge_audio, "method 'btn_iv_merge_audio_click'");
        ivMergeAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectMultipleAudioActivity.class, Bundles.createExtra(target, "Type", "MergeAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_split_audio, "method 'btn_iv_split_audio_click'");
        ivSplitAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "SplitAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_insert_audio, "method 'btn_iv_insert_audio_click'");
        ivInsertAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "InsertAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_audio_compression, "method 'btn_iv_audio_compression_click'");
        ivAudioCompression = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "CompressAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_volume_booster, "method 'btn_iv_volume_booster_click'");
        ivVolumeBooster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "VolumeBoostAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice_changer, "method 'btn_iv_voice_changer_click'");
        ivVoiceChanger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "VoiceChangerAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change_pitch, "method 'btn_iv_change_pitch_click'");
        ivChangePitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "PitchChangeAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_repeat_audio, "method 'btn_iv_repeat_audio_click'");
        ivRepeatAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "RepeatAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reverse_audio, "method 'btn_iv_reverse_audio_click'");
        ivReverseAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "ReverseAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speed_editor, "method 'btn_iv_iv_speed_editor_click'");
        ivSpeedEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "SpeedEditorAudio"));
            }
        });
        // The view id, the description and the Type value use different names here; "MonoToStereo"
        // is the value the picker receives.
        view = Utils.findRequiredView(source, R.id.iv_Audio_to_stereo, "method 'iv_Audio_to_stereo'");
        ivAudioToStereo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "MonoToStereo"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove_part, "method 'btn_iv_iv_remove_part_click'");
        ivRemovePart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "RemovePartAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mute_part, "method 'btn_iv_mute_part_click'");
        ivMutePart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectAudioActivity.class, Bundles.createExtra(target, "Type", "MutePartAudio"));
            }
        });
        // This tile and the recording tile skip the pickers and launch their own activities
        // directly, still passing a Type extra.
        view = Utils.findRequiredView(source, R.id.iv_blank_audio, "method 'btn_iv_blank_audio_click'");
        ivBlankAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, BlankAudioActivity.class, Bundles.createExtra(target, "Type", "BlankAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recording, "method 'btn_iv_recording_click'");
        ivRecording = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, RecorAudioActivity.class, Bundles.createExtra(target, "Type", "RecordAudio"));
            }
        });
        // Video-to-audio is the only batch tile that uses SelectMultipleVideoActivity; the other
        // three batch tiles use the multiple-audio picker.
        view = Utils.findRequiredView(source, R.id.iv_batch_VideoToAudio, "method 'btn_iv_batch_VideoToAudio_click'");
        ivBatchVideoToAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectMultipleVideoActivity.class, Bundles.createExtra(target, "Type", "BatchVideoToAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_batch_ConvertAudio, "method 'btn_iv_batch_ConvertAudio_click'");
        ivBatchConvertAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectMultipleAudioActivity.class, Bundles.createExtra(target, "Type", "BatchConvertAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_batch_CompressAudio, "method 'btn_iv_batch_CompressAudio_click'");
        ivBatchCompressAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectMultipleAudioActivity.class, Bundles.createExtra(target, "Type", "BatchCompressAudio"));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_batch_VolumeBoostAudio, "method 'btn_iv_iv_batch_VolumeBoostAudio_click'");
        ivBatchVolumeBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Bundles.launch(target, SelectMultipleAudioActivity.class, Bundles.createExtra(target, "Type", "BatchVolumeBoostAudio"));
            }
        });
        // Unlike the tool tiles, settings is started with a plain Intent and carries no Type
        // extra.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'btn_iv_setting_click'");
        ivSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startActivity(new Intent(target, MySettingActivity.class));
            }
        });
        // This tile opens nothing itself. When SDK_INT is above 29 (API level 30 and up) it
        // requests read access alone with MainPermissionListener; otherwise it requests read and
        // write together with MainMultiPermissionListener and onSameThread. What happens next is
        // up to the listener Dexter calls. Both branches yield a Dexter builder, so the single
        // check() at the end starts whichever request the ternary picked.
        view = Utils.findRequiredView(source, R.id.iv_my_video, "method 'btn_iv_my_video_click'");
        ivMyVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // newer Android versions only need read access
                (Build.VERSION.SDK_INT > 29
                        ? Dexter.withContext(target).withPermission("android.permission.READ_EXTERNAL_STORAGE")
                        .withListener(new MainPermissionListener(target))
                        : Dexter.withContext(target)
                        .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MainMultiPermissionListener(target)).onSameThread())
                        .check();
            }
        });
    }

    /**
     * The first call nulls target before touching the views, so a second call finds it null and
     * throws IllegalStateException. Each listener is detached because it holds the activity
     * through the captured constructor parameter, so clearing the target field alone would not
     * release it.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ivEditAudio.setOnClickListener(null);
        ivEditAudio = null;
        ivEditVideo.setOnClickListener(null);
        ivEditVideo = null;
        ivTrimAudio.setOnClickListener(null);
        ivTrimAudio = null;
        ivVideoToAudio.setOnClickListener(null);
        ivVideoToAudio = null;
        ivAudioConverter.setOnClickListener(null);
        ivAudioConverter = null;
        ivMergeAudio.setOnClickListener(null);
        ivMergeAudio = null;
        ivSplitAudio.setOnClickListener(null);
        ivSplitAudio = null;
        ivInsertAudio.setOnClickListener(null);
        ivInsertAudio = null;
        ivAudioCompression.setOnClickListener(null);
        ivAudioCompression = null;
        ivVolumeBooster.setOnClickListener(null);
        ivVolumeBooster = null;
        ivVoiceChanger.setOnClickListener(null);
        ivVoiceChanger = null;
        ivChangePitch.setOnClickListener(null);
        ivChangePitch = null;
        ivRepeatAudio.setOnClickListener(null);
        ivRepeatAudio = null;
        ivReverseAudio.setOnClickListener(null);
        ivReverseAudio = null;
        ivSpeedEditor.setOnClickListener(null);
        ivSpeedEditor = null;
        ivAudioToStereo.setOnClickListener(null);
        ivAudioToStereo = null;
        ivRemovePart.setOnClickListener(null);
        ivRemovePart = null;
        ivMutePart.setOnClickListener(null);
        ivMutePart = null;
        ivBlankAudio.setOnClickListener(null);
        ivBlankAudio = null;
        ivRecording.setOnClickListener(null);
        ivRecording = null;
        ivBatchVideoToAudio.setOnClickListener(null);
        ivBatchVideoToAudio = null;
        ivBatchConvertAudio.setOnClickListener(null);
        ivBatchConvertAudio = null;
        ivBatchCompressAudio.setOnClickListener(null);
        ivBatchCompressAudio = null;
        ivBatchVolumeBoost.setOnClickListener(null);
        ivBatchVolumeBoost = null;
        ivSetting.setOnClickListener(null);
        ivSetting = null;
        ivMyVideo.setOnClickListener(null);
        ivMyVideo = null;
    }
}
