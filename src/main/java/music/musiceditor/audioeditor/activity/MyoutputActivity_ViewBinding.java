/*
 * Connects MyoutputActivity to its layout. The constructor looks up the tab strip and pager by id,
 * casts them into the activity's fields, and sends close-button clicks to btn_iv_close_click
 * through a debouncing listener; unbind reverses this and may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import music.musiceditor.audioeditor.R;

public class MyoutputActivity_ViewBinding implements Unbinder {
  public MyoutputActivity target;

  public View ivCloseView;

  public MyoutputActivity_ViewBinding(final MyoutputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without these views
    // fails at bind time rather than later.
    target.tabs_output_folder = Utils.castView(Utils.findRequiredView(source, R.id.tabs_output_folder, "field 'tabs_output_folder'"), R.id.tabs_output_folder, "field 'tabs_output_folder'", TabLayout.class);
    target.viewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'btn_iv_close_click'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_iv_close_click();
      }
    });
  }

  @Override
  public void unbind() {
    MyoutputActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_output_folder = null;
    target.viewPager2 = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
