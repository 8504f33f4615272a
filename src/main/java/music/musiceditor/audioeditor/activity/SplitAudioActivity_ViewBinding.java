/*
 * Binds the split screen's views to fields on SplitAudioActivity and attaches debounced click
 * handlers for play/pause, back and download. The constructor finds each required view, casts it,
 * stores it on the activity, and keeps each clickable view on this binder so that unbind can
 * detach its listener. Play toggles playback and re-posts the activity's progress updater on the
 * activity's handler. Download increments a counter in shared preferences, then shows a bottom
 * sheet that names both parts if the split point is in range. unbind may run only once; a second
 * call throws.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.SplitHideListener;
import app.listeners.SplitExportListener;

import music.musiceditor.audioeditor.R;

public class SplitAudioActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null and uses that null to detect
     * a second call.
     */
    public SplitAudioActivity target;
    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    public View backView;
    public View downloadView;
    public View imgPlayView;

    public SplitAudioActivity_ViewBinding(final SplitAudioActivity target, View source) {
        this.target = target;
        target.txtVideoTrimSeconds = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = (ImageView) Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.imgPlayView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another click, so a
        // double tap cannot toggle playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.videoView.isPlaying()) {
                    if (target.videoView != null) {
                        target.videoView.pause();
                        target.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                } else if (target.videoView != null) {
                    target.videoView.start();
                    target.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                    // The updater is posted on every start; a copy left running from a pause is
                    // removed first, so only one runs.
                    target.handler.removeCallbacks(target.progressUpdater);
                    // When the seek bar is at 0, the length label is reset to "00:00" before the
                    // first update draws a time.
                    if (target.seekBarVideo.getProgress() == 0) {
                        target.txtVideoLength.setText("00:00");
                    }
                    // The first progress update runs 100 ms after playback starts.
                    target.handler.postDelayed(target.progressUpdater, 100L);
                }
            }
        });
        target.sb_split = (RangeSeekBar) Utils.castView(Utils.findRequiredView(source, R.id.sb_split, "field 'sb_split'"), R.id.sb_split, "field 'sb_split'", RangeSeekBar.class);
        target.tv_msg = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        this.downloadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The preferences file is named by the folderName string resource and is private
                // to the app.
                SharedPreferences sharedPreferences = target.getSharedPreferences(target.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Count actions while no review has been given yet
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    editor.putInt("AddTotal", sharedPreferences.getInt("AddTotal", 0) + 1);
                    editor.apply();
                }
                // Rounds the left thumb to an int, so 12.6 becomes 13. The split dialog opens only
                // when that value is above 0 and below audioDurationSeconds; with a duration of
                // 60, a value of 0 or 60 falls through to the toast.
                int leftValue = Math.round(target.sb_split.getLeftSeekBar().getProgress());
                if (leftValue != 0 && leftValue < target.audioDurationSeconds) {
                    View bottomSheetLayout = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_split, null);
                    // Each valid press builds a new dialog and stores it on the activity,
                    // replacing any earlier reference.
                    target.downloadDialog = new BottomSheetDialog(target);
                    TextView etv_fileName_part_1 = (TextView) bottomSheetLayout.findViewById(R.id.etv_fileName_part_1);
                    // The default names prefix the shared file name, so "song" gives "part 1 song"
                    // and "part 2 song".
                    etv_fileName_part_1.setText("part 1 " + target.fileName);
                    TextView etv_fileName_part_2 = (TextView) bottomSheetLayout.findViewById(R.id.etv_fileName_part_2);
                    etv_fileName_part_2.setText("part 2 " + target.fileName);
                    ((TextView) bottomSheetLayout.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new SplitHideListener(target));
                    TextView tv_convert_mpdel = (TextView) bottomSheetLayout.findViewById(R.id.tv_convert_mpdel);
                    tv_convert_mpdel.setText("SPLIT");
                    // The export listener receives the two name views rather than their text, so
                    // it reads whatever they hold when SPLIT is pressed.
                    tv_convert_mpdel.setOnClickListener(new SplitExportListener(target, etv_fileName_part_1, etv_fileName_part_2));
                    target.downloadDialog.setContentView(bottomSheetLayout);
                    target.downloadDialog.show();
                    // Returning here keeps the toast below from showing.
                    return;
                }
                Toast.makeText(target, "Please select a split point", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void unbind() {
        SplitAudioActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtVideoTrimSeconds = null;
        target.imgPlay = null;
        target.sb_split = null;
        target.tv_msg = null;
        this.imgPlayView.setOnClickListener(null);
        this.imgPlayView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.downloadView.setOnClickListener(null);
        this.downloadView = null;
    }
}
