/*
 * Handles the ringtone row of an output file's options sheet: it hides the fragment's current
 * dialog, then has MyOutputListFragment.setAsSystemSound apply the file at path as the phone
 * ringtone.
 */
package app.outputlist;

import android.media.RingtoneManager;
import android.view.View;

import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

public class RingtoneClickListener implements View.OnClickListener{
    public final MyOutputListFragment fragment;
    public final String path;

    public RingtoneClickListener(MyOutputListFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.hide();
        MyOutputListFragment.setAsSystemSound(fragment, path, RingtoneManager.TYPE_RINGTONE);
    }
}
