/*
 * Connects the volume booster activity to its layout. It looks up the required views, stores the
 * seconds label, volume seek bar and play image on the activity, and gives the play, back and
 * download views debounced click listeners. The play listener toggles the activity's video view
 * and schedules its progress updater on the activity's handler. The download listener builds a
 * bottom sheet whose cancel and BOOST views hand off to separate listener classes. unbind clears
 * the activity's fields and detaches the listeners, and a second call throws.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import app.listeners.VolumeBoostProcessListener;
import app.listeners.VolumeBoosterHideListener;

import music.musiceditor.audioeditor.R;

/**
 * Binds the volume booster's fields and its play, back and download buttons.
 */
public class VolumeBoosterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  public VolumeBoosterActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  public View imgPlayView;

  public View backView;

  public View downloadView;

  public VolumeBoosterActivity_ViewBinding(final VolumeBoosterActivity target, View source) {
    this.target = target;

    View view;
    target.txtVideoTrimSeconds = Utils.findRequiredViewAsType(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
    target.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", RangeSeekBar.class);
    // One lookup serves both the field and the click listener, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The toggle follows the video view's own playing state, so the icon always shows what the
        // next tap will do: the play arrow while paused, the pause icon while playing.
        if (target.videoView.isPlaying()) {
          target.videoView.pause();
          target.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
        } else {
          target.videoView.start();
          target.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
          // The updater is posted on every start; a copy left running from a pause is
          // removed first, so only one runs.
          target.handler.removeCallbacks(target.progressUpdater);
          // A seek bar still at 0 resets the length label before the updater's first tick, 100 ms
          // later.
          if (target.seekBarVideo.getProgress() == 0) {
            target.txtVideoLength.setText("00:00");
          }
          target.handler.postDelayed(target.progressUpdater, 100);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The preferences are stored in a private file named by the folderName string resource.
        SharedPreferences sharedPreferences = target.getSharedPreferences(target.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // AddTotal goes to Bundles.incrementInt only while IsReviewDone is missing or still "0".
        if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
          Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
        }
        View dialogView = target.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
        // A new dialog is built on every tap and stored on the activity, replacing any earlier
        // one.
        target.downloadDialog = new BottomSheetDialog(target);
        EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
        // The name field starts with the current name without extension; setSelectionAndFind
        // returns the cancel view, which gets the hide listener.
        fileNameText.setText(target.nameWithoutExtension);
        ((TextView) Bundles.setSelectionAndFind(target.nameWithoutExtension, fileNameText, dialogView, R.id.tv_cancel_mpdel))
            .setOnClickListener(new VolumeBoosterHideListener(target));
        TextView convertView = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
        convertView.setText("BOOST");
        // The convert view is relabelled BOOST, and its listener gets the activity and the name
        // field.
        convertView.setOnClickListener(new VolumeBoostProcessListener(target, fileNameText));
        target.downloadDialog.setContentView(dialogView);
        target.downloadDialog.show();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the views twice.
    VolumeBoosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVideoTrimSeconds = null;
    target.sb_volume = null;
    target.imgPlay = null;

    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
