/*
 * Connects PitchChangeActivity to its layout. The constructor fetches the pitch slider into
 * sb_pitch and wires the download and back buttons to btn_iv_download_click and btn_iv_back_click
 * through debouncing listeners; unbind clears the field and both listeners and throws if called a
 * second time.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

import music.musiceditor.audioeditor.R;

public class PitchChangeActivity_ViewBinding implements Unbinder {
  public PitchChangeActivity target;

  public View ivDownloadView;

  public View ivBackView;

  public PitchChangeActivity_ViewBinding(final PitchChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if R.id.sb_pitch is missing from the layout or is not a RangeSeekBar.
    target.sb_pitch = Utils.castView(Utils.findRequiredView(source, R.id.sb_pitch, "field 'sb_pitch'"), R.id.sb_pitch, "field 'sb_pitch'", RangeSeekBar.class);
    // The local view is reused for both buttons, so each one is also kept in its own field for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_iv_download_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_iv_back_click();
      }
    });
  }

  @Override
  public void unbind() {
    PitchChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_pitch = null;

    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
