/*
 * Binds the views of RepeatAudioActivity's layout to the activity's fields and attaches three
 * click handlers: play/pause, back, and export. The constructor looks up each required view, casts
 * it onto the activity, and keeps the clickable views so unbind can detach their listeners later.
 * The play handler drives the activity's videoView and reposts progressRunnable on its handler.
 * The download handler reads the repeat count from sb_time's left thumb and opens a bottom sheet
 * for naming the output file. After unbind the activity's bound fields are null, and a second
 * unbind throws.
 */
package music.musiceditor.audioeditor.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.RepeatHideListener;
import app.listeners.RepeatExportListener;

import music.musiceditor.audioeditor.R;

public class RepeatAudioActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a null value is how a repeated unbind
     * is detected.
     */
    public RepeatAudioActivity target;
    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    public View viewImgPlay;
    public View viewIvBack;
    public View viewIvDownload;

    /**
     * Butter Knife's findRequiredView throws when an id is absent from view, so the layout must
     * contain every id looked up here.
     */
    public RepeatAudioActivity_ViewBinding(final RepeatAudioActivity repeatAudioActivity, View view) {
        this.target = repeatAudioActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_msg, "field 'tv_msg'");
        repeatAudioActivity.tv_msg = Utils.castView(findRequiredView, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'");
        repeatAudioActivity.txtVideoTrimSeconds = Utils.castView(findRequiredView, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        repeatAudioActivity.imgPlay = Utils.castView(findRequiredView, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.viewImgPlay = findRequiredView;
        // The anonymous listeners capture repeatAudioActivity, which is why unbind must detach
        // them.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                RepeatAudioActivity activity = repeatAudioActivity;
                // Toggle playback and swap the play/pause icon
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
                        // A seek bar at 0 means playback starts from the beginning, so the length
                        // label is reset before the first update runs.
                        if (activity.seekBar.getProgress() == 0) {
                            activity.lengthText.setText("00:00");
                        }
                        // The first progress update runs 100 ms after playback starts.
                        activity.handler.postDelayed(activity.progressRunnable, 100L);
                    }
                }
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.sb_time, "field 'sb_time'");
        repeatAudioActivity.sb_time = Utils.castView(findRequiredView, R.id.sb_time, "field 'sb_time'", RangeSeekBar.class);
        findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.viewIvBack = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                repeatAudioActivity.finish();
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.iv_download, "method 'btn_iv_download_click'");
        this.viewIvDownload = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                RepeatAudioActivity activity = repeatAudioActivity;
                // Preferences come from a private (mode 0) file named by the folderName string
                // resource.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getResources()
                        .getString(R.string.folderName), 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The counter is bumped only while IsReviewDone holds "0", and a missing key also
                // reads as "0".
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    // Increase the stored "AddTotal" count
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                // The repeat count must be more than one
                int round = Math.round(activity.sb_time.getLeftSeekBar().getProgress());
                // The left thumb's progress is rounded to the nearest whole number: 2.6 gives 3
                // and opens the dialog, while 0.4 gives 0 and 1.2 gives 1, and both of those show
                // the toast instead.
                if (round != 1 && round != 0) {
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                    // Each tap builds a new dialog and stores it on the activity, replacing the
                    // previous reference.
                    activity.downloadDialog = new BottomSheetDialog(activity);
                    EditText text = (EditText) dialogView.findViewById(R.id.etv_fileName);
                    // The name field is prefilled with the input's base name, and
                    // setSelectionAndFind then returns the cancel view that gets the hide
                    // listener.
                    text.setText(activity.nameWithoutExtension);
                    ((TextView) Bundles.setSelectionAndFind(activity.nameWithoutExtension, text, dialogView, R.id.tv_cancel_mpdel))
                            .setOnClickListener(new RepeatHideListener(activity));
                    TextView convertView = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                    // Relabels the layout's convert button for this screen.
                    convertView.setText("REPEAT");
                    // The export listener receives the EditText itself rather than its current
                    // text, so the name is read whenever the listener reads it.
                    convertView.setOnClickListener(new RepeatExportListener(activity, text));
                    activity.downloadDialog.setContentView(dialogView);
                    activity.downloadDialog.show();
                } else {
                    Toast.makeText(activity, "Plese select repeat times more then one", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void unbind() {
        RepeatAudioActivity repeatAudioActivity = this.target;
        if (repeatAudioActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        repeatAudioActivity.tv_msg = null;
        repeatAudioActivity.txtVideoTrimSeconds = null;
        repeatAudioActivity.imgPlay = null;
        repeatAudioActivity.sb_time = null;
        this.viewImgPlay.setOnClickListener(null);
        this.viewImgPlay = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewIvDownload.setOnClickListener(null);
        this.viewIvDownload = null;
    }
}
