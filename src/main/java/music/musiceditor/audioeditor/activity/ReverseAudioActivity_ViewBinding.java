/*
 * Binds the reverse-audio screen's views to ReverseAudioActivity and wires its play, back and
 * download buttons through ButterKnife's debounced click listeners. The constructor looks up each
 * view in the given root, stores two of them on the activity's fields and attaches one listener
 * per button. The listeners then work on the activity's own state: its videoView, handler,
 * progressUpdater, seekBar and downloadDialog. unbind() reverses the binding and may run only once
 * per binding object.
 */
package music.musiceditor.audioeditor.activity;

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

import app.listeners.ReverseHideListener;
import app.listeners.ReverseExportListener;

import music.musiceditor.audioeditor.R;

public class ReverseAudioActivity_ViewBinding implements Unbinder {
    /**
     * target is cleared by unbind() and doubles as its "already unbound" flag; the three views are
     * kept only so unbind() can detach their listeners.
     */
    public ReverseAudioActivity target;
    public View imgPlayView;
    public View backView;
    public View downloadView;

    /**
     * Toggles playback by the video view's current state and swaps the button icon to show the
     * action the next press will take.
     */
    class PlayClickListener extends DebouncingOnClickListener {
        final ReverseAudioActivity activity;

        PlayClickListener(ReverseAudioActivity reverseAudioActivity) {
            this.activity = reverseAudioActivity;
        }

        @Override
        public void doClick(View view) {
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
                    activity.handler.removeCallbacks(activity.progressUpdater);
                    // A seek bar at zero means playback starts from the top, so the time label is
                    // reset before the updater's first tick rewrites it.
                    if (activity.seekBar.getProgress() == 0) {
                        activity.timeLabel.setText("00:00");
                    }
                    // The first progress tick comes 100 ms after starting; any later scheduling is
                    // left to progressUpdater itself.
                    activity.handler.postDelayed(activity.progressUpdater, 100L);
                }
            }
        }
    }

    class BackClickListener extends DebouncingOnClickListener {
        final ReverseAudioActivity activity;

        BackClickListener(ReverseAudioActivity reverseAudioActivity) {
            this.activity = reverseAudioActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.finish();
        }
    }

    class DownloadClickListener extends DebouncingOnClickListener {
        final ReverseAudioActivity activity;

        DownloadClickListener(ReverseAudioActivity reverseAudioActivity) {
            this.activity = reverseAudioActivity;
        }

        @Override
        public void doClick(View view) {
            // The preferences file is named by the folderName string resource, and mode 0 is
            // Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getResources()
                    .getString(R.string.folderName), 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A missing "IsReviewDone" key reads as "0", so Bundles.incrementInt runs on the
            // "AddTotal" key on every press until that key holds some other value.
            if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
            }
            // The new dialog is stored on the activity before any listener is set, so the
            // listeners built from the activity can reach the dialog that is showing.
            View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
            activity.downloadDialog = new BottomSheetDialog(activity);
            EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
            // The name box starts with the current audio name, and the export listener gets the
            // EditText itself, so it sees whatever text is in the box when it is pressed.
            fileNameText.setText(activity.audioName);
            ((TextView) Bundles.setSelectionAndFind(activity.audioName, fileNameText, dialogView, R.id.tv_cancel_mpdel))
                    .setOnClickListener(new ReverseHideListener(activity));
            TextView convertView = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
            convertView.setText("REVERSE");
            convertView.setOnClickListener(new ReverseExportListener(activity, fileNameText));
            activity.downloadDialog.setContentView(dialogView);
            activity.downloadDialog.show();
        }
    }

    /**
     * findRequiredView throws IllegalStateException when an id is missing from the layout, and
     * castView throws when a view has the wrong type, so the layout must hold all four ids with
     * matching types.
     */
    public ReverseAudioActivity_ViewBinding(ReverseAudioActivity reverseAudioActivity, View view) {
        this.target = reverseAudioActivity;
        reverseAudioActivity.txtVideoTrimSeconds = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        View playButton = Utils.findRequiredView(view, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        reverseAudioActivity.imgPlay = (ImageView) Utils.castView(playButton, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        // The untyped play view is kept apart from the activity's imgPlay field so unbind() can
        // still remove its listener.
        this.imgPlayView = playButton;
        playButton.setOnClickListener(new PlayClickListener(reverseAudioActivity));
        this.backView = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.backView.setOnClickListener(new BackClickListener(reverseAudioActivity));
        this.downloadView = Utils.findRequiredView(view, R.id.iv_download, "method 'btn_iv_download_click'");
        this.downloadView.setOnClickListener(new DownloadClickListener(reverseAudioActivity));
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws; otherwise the activity's bound
        // fields are nulled and all three click listeners are removed.
        ReverseAudioActivity reverseAudioActivity = this.target;
        if (reverseAudioActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        reverseAudioActivity.txtVideoTrimSeconds = null;
        reverseAudioActivity.imgPlay = null;
        this.imgPlayView.setOnClickListener(null);
        this.imgPlayView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.downloadView.setOnClickListener(null);
        this.downloadView = null;
    }
}
