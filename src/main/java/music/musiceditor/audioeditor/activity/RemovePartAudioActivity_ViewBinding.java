/*
 * Binds a RemovePartAudioActivity's layout to its fields and click handlers. The constructor finds
 * each required view in the given source view, stores the text and image views into the activity,
 * and attaches debounced listeners for play/pause, back and download. The play handler drives the
 * activity's VideoView, handler and progress runnable. The download handler builds a bottom sheet
 * for naming the output. unbind clears the stored references and listeners and can succeed only
 * once per binding.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.RemovePartHideClickListener;
import app.listeners.RemovePartSaveClickListener;

import music.musiceditor.audioeditor.R;

public class RemovePartAudioActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's bound fields; it becomes null on unbind, which marks
     * the binding as cleared.
     */
    public RemovePartAudioActivity target;
    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    public View viewImgPlay;
    public View viewIvBack;
    public View viewIvDownload;

    /**
     * The source must contain every id looked up here, since findRequiredView fails on a missing
     * id; each description string names the field or method bound to that view.
     */
    public RemovePartAudioActivity_ViewBinding(final RemovePartAudioActivity target, View source) {
        this.target = target;
        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        // imgPlay is both stored in the activity and given a listener, so its view is also kept in
        // viewImgPlay.
        View view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        viewImgPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RemovePartAudioActivity activity = target;
                // Toggle playback; when starting from the beginning, reset the time label and start progress updates
                if (activity.videoView.isPlaying()) {
                    VideoView videoView = activity.videoView;
                    if (videoView != null) {
                        videoView.pause();
                        activity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                } else {
                    VideoView videoView = activity.videoView;
                    if (videoView != null) {
                        videoView.start();
                        activity.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                        // The updater is posted on every start; a copy left running from a pause is
                        // removed first, so only one runs.
                        activity.handler.removeCallbacks(activity.progressRunnable);
                        if (activity.seekBar.getProgress() == 0) {
                            activity.txtVideoLength.setText("00:00");
                        }
                        // The first progress update runs 100 ms after playback starts.
                        activity.handler.postDelayed(activity.progressRunnable, 100L);
                    }
                }
            }
        });
        target.tv_msg = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        // iv_back is not stored in the activity; only its click listener is bound.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        viewIvBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        viewIvDownload = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RemovePartAudioActivity activity = target;
                // The preferences file is named by the folderName string resource and opened with
                // mode 0.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getResources()
                        .getString(R.string.folderName), 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Count actions until the user has left a review
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // A new dialog is built on each click and replaces the reference left by any
                // earlier click.
                activity.downloadDialog = new BottomSheetDialog(activity);
                EditText etFileName = (EditText) dialogView.findViewById(R.id.etv_fileName);
                // The file name is prefilled with the source name without its extension.
                etFileName.setText(activity.nameWithoutExtension);
                ((TextView) Bundles.setSelectionAndFind(activity.nameWithoutExtension, etFileName, dialogView, R.id.tv_cancel_mpdel)).setOnClickListener(new RemovePartHideClickListener(activity));
                TextView tvConvert = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                tvConvert.setText("REMOVE PART");
                // The save listener gets the EditText itself rather than its current text.
                tvConvert.setOnClickListener(new RemovePartSaveClickListener(activity, etFileName));
                activity.downloadDialog.setContentView(dialogView);
                activity.downloadDialog.show();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and then nulled, so a second call finds it null and
        // throws.
        RemovePartAudioActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.txtVideoTrimSeconds = null;
            target.imgPlay = null;
            target.tv_msg = null;
            // Listeners are detached before the view references are dropped.
            viewImgPlay.setOnClickListener(null);
            this.viewImgPlay = null;
            viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            viewIvDownload.setOnClickListener(null);
            this.viewIvDownload = null;
            return;
        }
        // Reached when unbind is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
