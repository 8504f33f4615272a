/*
 * Connects the inflated layout to SelectVideoActivity: it fills the activity's rv_home and
 * l_load_more fields and routes debounced clicks on the load-more and close views to
 * btn_l_load_more_click and btn_iv_close_click. unbind clears those fields and listeners.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import music.musiceditor.audioeditor.R;

public class SelectVideoActivity_ViewBinding implements Unbinder
{
	/**
	 * Non-null until unbind runs, which is how a second unbind is detected.
	 */
	public SelectVideoActivity target;
	public View l_load_more;
	public View iv_close;

	public SelectVideoActivity_ViewBinding(final SelectVideoActivity selectVideoActivity, View view) {
		this.target = selectVideoActivity;
		selectVideoActivity.rv_home = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_home, "field 'rv_home'"), R.id.rv_home, "field 'rv_home'", RecyclerView.class);
		// The description string appears in the exception message if the view is missing from the
		// layout.
		View loadMoreView = Utils.findRequiredView(view, R.id.l_load_more, "field 'l_load_more' and method 'btn_l_load_more_click'");
		selectVideoActivity.l_load_more = (LinearLayout) Utils.castView(loadMoreView, R.id.l_load_more, "field 'l_load_more'", LinearLayout.class);
		this.l_load_more = loadMoreView;
		// DebouncingOnClickListener drops a click that comes too soon after another.
		loadMoreView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				selectVideoActivity.btn_l_load_more_click();
			}
		});
		View closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'btn_iv_close_click'");
		this.iv_close = closeView;
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				selectVideoActivity.btn_iv_close_click();
			}
		});
	}


	@Override
	public void unbind() {
		SelectVideoActivity selectVideoActivity = this.target;
		if (selectVideoActivity != null) {
			this.target = null;
			selectVideoActivity.rv_home = null;
			selectVideoActivity.l_load_more = null;
			this.l_load_more.setOnClickListener(null);
			this.l_load_more = null;
			this.iv_close.setOnClickListener(null);
			this.iv_close = null;
			return;
		}
		// Reached when unbind is called a second time, because target was nulled by the first
		// call.
		throw new IllegalStateException("Bindings already cleared.");
	}
}
