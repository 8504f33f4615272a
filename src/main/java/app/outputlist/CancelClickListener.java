/*
 * Handles the options sheet's cancel row by hiding whatever dialog the fragment stores at click
 * time.
 */
package app.outputlist;

import android.view.View;

import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

public class CancelClickListener implements View.OnClickListener{
    public final MyOutputListFragment fragment;

    public CancelClickListener(MyOutputListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.hide();
    }
}
