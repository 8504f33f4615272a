/*
 * Binds TrimAudioActivity's back, download and play views and attaches debounced click handlers to
 * them. The download handler branches on actionType. For MergeAudio, BatchConvertAudio,
 * BatchVolumeBoostAudio and BatchCompressAudio, it writes the chosen range into the selected
 * AudioFileInfo, wraps the list in an ItemList and starts the matching batch screen with
 * FLAG_ACTIVITY_CLEAR_TOP. For audioInsert_second_audio_add, it sends details of both audios to
 * InsertAudioActivity. Any other type opens a bottom sheet where the trimmed file can be named.
 * Play/pause starts or pauses the activity's player and re-posts its progress runnable, and unbind
 * may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.TrimDialogHideListener;
import app.listeners.TrimConfirmListener;
import app.audio.AudioFileInfo;
import app.audio.ItemList;

import music.musiceditor.audioeditor.R;

public class TrimAudioActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and throws if it is already null.
     */
    public TrimAudioActivity target;
    /**
     * These three views are held only so that unbind can detach their click listeners.
     */
    public View backView;
    public View downloadView;
    public View imgPlayView;

    public TrimAudioActivity_ViewBinding(final TrimAudioActivity target, View source) {
        this.target = target;
        // The back view is stored both as an activity field and as a click target; a click
        // finishes the activity.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'btn_iv_back_click'");
        target.iv_back = (ImageView) Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'btn_iv_download_click'");
        target.iv_download = (ImageView) Utils.castView(view2, R.id.iv_download, "field 'iv_download'", ImageView.class);
        this.downloadView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the four list branches sets both bundle and trimdown before the shared
                // start at the end; the other two branches return early.
                Bundle bundle;
                Intent trimdown;
                if (target.actionType.equals("MergeAudio")) {
                    // Writes the chosen range into the selected entry, so selectedIndex must be a
                    // valid index into audioFiles.
                    AudioFileInfo _inputvideo1 = target.audioFiles.get(target.selectedIndex);
                    _inputvideo1.startPosition = target.startSeconds;
                    _inputvideo1.endPosition = target.endSeconds;
                    // Duration is stored as text: (end - start) * 1000. For example, start 5 and
                    // end 20 give "15000".
                    _inputvideo1.duration = String.valueOf((target.endSeconds - target.startSeconds) * 1000);
                    // Puts the same object back at the same index; the field writes above have
                    // already changed it in the list.
                    target.audioFiles.set(target.selectedIndex, _inputvideo1);
                    // The whole list, not just the trimmed entry, goes to the next screen under
                    // "selectedfiles". putSerializable requires ItemList to be Serializable.
                    ItemList itemList = new ItemList();
                    itemList.items = target.audioFiles;
                    bundle = new Bundle();
                    bundle.putSerializable("selectedfiles", itemList);
                    bundle.putString("Type", "MergeAudio");
                    trimdown = new Intent(target.getApplicationContext(), MergeAudioActivity.class);
                } else if (target.actionType.equals("BatchConvertAudio")) {
                    AudioFileInfo _inputvideo12 = target.audioFiles.get(target.selectedIndex);
                    _inputvideo12.startPosition = target.startSeconds;
                    _inputvideo12.endPosition = target.endSeconds;
                    _inputvideo12.duration = String.valueOf((target.endSeconds - target.startSeconds) * 1000);
                    target.audioFiles.set(target.selectedIndex, _inputvideo12);
                    ItemList itemList2 = new ItemList();
                    itemList2.items = target.audioFiles;
                    bundle = new Bundle();
                    bundle.putSerializable("selectedfiles", itemList2);
                    bundle.putString("Type", "BatchConvertAudio");
                    trimdown = new Intent(target.getApplicationContext(), BatchConvertAudioActivity.class);
                } else if (target.actionType.equals("BatchVolumeBoostAudio")) {
                    AudioFileInfo _inputvideo13 = target.audioFiles.get(target.selectedIndex);
                    _inputvideo13.startPosition = target.startSeconds;
                    _inputvideo13.endPosition = target.endSeconds;
                    _inputvideo13.duration = String.valueOf((target.endSeconds - target.startSeconds) * 1000);
                    target.audioFiles.set(target.selectedIndex, _inputvideo13);
                    ItemList itemList3 = new ItemList();
                    itemList3.items = target.audioFiles;
                    bundle = new Bundle();
                    bundle.putSerializable("selectedfiles", itemList3);
                    bundle.putString("Type", "BatchVolumeBoostAudio");
                    // Only the volume-boost path adds the target volume.
                    bundle.putInt("volume", target.volume);
                    trimdown = new Intent(target.getApplicationContext(), BatchVolumeBoosterActivity.class);
                } else if (!target.actionType.equals("BatchCompressAudio")) {
                    // Insert mode sends the first audio's path, name, extension and MIME type,
                    // then the second audio's path, name, MIME type and trimmed range, plus the
                    // split position.
                    if (target.actionType.equals("audioInsert_second_audio_add")) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("AudioPath", target.originalAudioPath);
                        bundle2.putString("nameWithoutExtension", target.nameWithoutExtension);
                        bundle2.putString("AudioExtension", target.audioExtension);
                        bundle2.putString("AudioMimeType", target.mimeType);
                        bundle2.putString("Type", "audioInsert_second_audio_add");
                        bundle2.putString("AudioPath_2", target.audioPath);
                        bundle2.putString("nameWithoutExtension_2", target.secondNameWithoutExtension);
                        bundle2.putString("AudioMimeType_2", target.secondMimeType);
                        // Uses the same formula as the list branches, so start 5 and end 20 give
                        // "15000".
                        bundle2.putString("AudioDuration_2", String.valueOf((target.endSeconds - target.startSeconds) * 1000));
                        bundle2.putInt("mSplitPosition", target.splitPosition);
                        bundle2.putInt("mStartPosition_2", target.startSeconds);
                        bundle2.putInt("mEndPosition_2", target.endSeconds);
                        Intent bundle1 = new Intent(target, InsertAudioActivity.class);
                        bundle1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        bundle1.putExtras(bundle2);
                        target.startActivity(bundle1);
                        // The early return skips the shared start below, where bundle and trimdown
                        // are unassigned on this path.
                        return;
                    }
                    // The review counter is incremented only on the plain-trim path, which begins
                    // here.
                    SharedPreferences sharedPreferences = target.getSharedPreferences(target.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Count actions while no review has been given yet
                    if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                        editor.putInt("AddTotal", sharedPreferences.getInt("AddTotal", 0) + 1);
                        editor.apply();
                    }
                    // A new dialog is built on each press and stored on the activity, replacing
                    // any earlier reference.
                    View download_bottomSheetLayout = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                    target.downloadDialog = new BottomSheetDialog(target);
                    EditText etv_fileName = (EditText) download_bottomSheetLayout.findViewById(R.id.etv_fileName);
                    etv_fileName.setText(target.nameWithoutExtension);
                    // Places the cursor after the default name; "song" puts it at position 4.
                    etv_fileName.setSelection(target.nameWithoutExtension.length());
                    ((TextView) download_bottomSheetLayout.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new TrimDialogHideListener(target));
                    TextView tv_convert_mpdel = (TextView) download_bottomSheetLayout.findViewById(R.id.tv_convert_mpdel);
                    tv_convert_mpdel.setText("TRIM AUDIO");
                    // The confirm listener receives the EditText itself, so it reads the name as
                    // edited when TRIM AUDIO is pressed.
                    tv_convert_mpdel.setOnClickListener(new TrimConfirmListener(target, etv_fileName));
                    target.downloadDialog.setContentView(download_bottomSheetLayout);
                    target.downloadDialog.show();
                    return;
                } else {
                    // Compress mode also carries the bitrate, frequency and channel settings held
                    // on the activity.
                    AudioFileInfo _inputvideo14 = target.audioFiles.get(target.selectedIndex);
                    _inputvideo14.startPosition = target.startSeconds;
                    _inputvideo14.endPosition = target.endSeconds;
                    _inputvideo14.duration = String.valueOf((target.endSeconds - target.startSeconds) * 1000);
                    target.audioFiles.set(target.selectedIndex, _inputvideo14);
                    ItemList itemList4 = new ItemList();
                    itemList4.items = target.audioFiles;
                    bundle = new Bundle();
                    bundle.putSerializable("selectedfiles", itemList4);
                    bundle.putString("Type", "BatchCompressAudio");
                    bundle.putString("bitrate", target.bitrateKey);
                    bundle.putString("bitrate_val", target.bitrateValue);
                    bundle.putString("bitrate_val_spinner", target.bitrateSpinnerValue);
                    bundle.putString("frequency", target.frequency);
                    bundle.putString("frequency_val_spinner", target.frequencySpinnerValue);
                    bundle.putString("channel", target.channel);
                    trimdown = new Intent(target.getApplicationContext(), BatchCompressAudioActivity.class);
                }
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target screen is already in the task, the
                // activities above it are removed instead of stacking a new copy.
                trimdown.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                trimdown.putExtras(bundle);
                target.startActivity(trimdown);
            }
        });
        target.txtVideoTrimSeconds = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = (ImageView) Utils.castView(view3, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.imgPlayView = view3;
        // The debounced listener drops a second tap that follows right after, so playback is not
        // toggled twice.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.videoView.isPlaying()) {
                    if (target.videoView != null) {
                        target.videoView.pause();
                        target.imgPlay.setBackgroundResource(R.drawable.play_round);
                    }
                } else if (target.videoView != null) {
                    target.videoView.start();
                    target.imgPlay.setBackgroundResource(R.drawable.paush_round);
                    // The updater is posted on every start; a copy left running from a pause is
                    // removed first, so only one runs.
                    target.handler.removeCallbacks(target.progressRunnable);
                    // When the seek bar is at 0, the length label shows "00:00" until the first
                    // progress update runs.
                    if (target.seekBar.getProgress() == 0) {
                        target.videoLengthText.setText("00:00");
                    }
                    // The first progress update is scheduled 100 ms after start.
                    target.handler.postDelayed(target.progressRunnable, 100L);
                }
            }
        });
    }

    @Override
    public void unbind() {
        TrimAudioActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_back = null;
        target.iv_download = null;
        target.txtVideoTrimSeconds = null;
        target.imgPlay = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.downloadView.setOnClickListener(null);
        this.downloadView = null;
        this.imgPlayView.setOnClickListener(null);
        this.imgPlayView = null;
    }
}
