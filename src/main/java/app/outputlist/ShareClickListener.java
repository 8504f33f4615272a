/*
 * Shares one output file through the system chooser. It hides the fragment's options dialog, turns
 * the path into a FileProvider content URI, and sends it with ACTION_SEND, any MIME type, and read
 * permission granted to the receiver.
 */
package app.outputlist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

public class ShareClickListener implements View.OnClickListener{
    public final MyOutputListFragment fragment;
    public final String path;

    public ShareClickListener(MyOutputListFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.hide();
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("*/*");
            File file = new File(path);
            // The authority is the package name plus ".provider" and must match the app's declared
            // FileProvider; a file outside its configured paths makes this throw, and the click
            // then ends with no chooser.
            Uri uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getApplicationContext().getPackageName() + ".provider", file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(share, "Share File"));
        } catch (Exception e) {

        }
    }
}
