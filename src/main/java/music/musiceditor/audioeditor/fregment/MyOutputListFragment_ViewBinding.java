/*
 * Wires three views from a layout into a fragment's fields and clears them again. The constructor
 * looks up each id in the given root view and stores the view, cast to the expected class; unbind
 * then nulls the target and those fields.
 */
package music.musiceditor.audioeditor.fregment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import music.musiceditor.audioeditor.R;

public class MyOutputListFragment_ViewBinding implements Unbinder {
    public MyOutputListFragment target;

    public MyOutputListFragment_ViewBinding(MyOutputListFragment myOutputListFragment, View view) {
        this.target = myOutputListFragment;
        // Throws if the id is absent from the layout or the view has another class; the quoted
        // text names the field in that error.
        myOutputListFragment.rv_home = Utils.castView(Utils.findRequiredView(view, R.id.rv_home, "field 'rv_home'"), R.id.rv_home, "field 'rv_home'", RecyclerView.class);
        myOutputListFragment.l_found = Utils.castView(Utils.findRequiredView(view, R.id.l_found, "field 'l_found'"), R.id.l_found, "field 'l_found'", LinearLayout.class);
        myOutputListFragment.l_not_found = Utils.castView(Utils.findRequiredView(view, R.id.l_not_found, "field 'l_not_found'"), R.id.l_not_found, "field 'l_not_found'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOutputListFragment myOutputListFragment = this.target;
        if (myOutputListFragment != null) {
            this.target = null;
            myOutputListFragment.rv_home = null;
            myOutputListFragment.l_found = null;
            myOutputListFragment.l_not_found = null;
            return;
        }
        // Reached on a second unbind, since the first one already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
