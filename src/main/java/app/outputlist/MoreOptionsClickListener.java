/*
 * Shows the bottom sheet of actions for one output file when clicked. It takes the file path from
 * the adapter's items at the stored position and builds a fresh BottomSheetDialog in the
 * fragment's dialog field. It then wires the share, ringtone, notification, alarm and cancel rows
 * to listeners that act on that path.
 */
package app.outputlist;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

public class MoreOptionsClickListener implements View.OnClickListener{
    public final MyOutputListFragment.AudioAdapter adapter;
    public final int position;

    public MoreOptionsClickListener(MyOutputListFragment.AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = adapter.items.get(position).path;
        final MyOutputListFragment fragment = adapter.fragment;
        LayoutInflater inflater = fragment.getLayoutInflater();

        // Inflated with no parent, since setContentView later makes the dialog its parent.
        final View contentView = inflater.inflate(R.layout.layout_bottom_dialog_output_more, null);
        // Each click creates a new dialog in the fragment's field, after the last one is dismissed.
        // The row listeners hide whichever dialog is stored there.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        fragment.dialog = new BottomSheetDialog(fragment.getActivity());
        // Each row listener captures this click's path, so the sheet acts on the entry that opened
        // it.
        contentView.findViewById(R.id.l_share).setOnClickListener(new ShareClickListener(fragment, path));
        contentView.findViewById(R.id.l_ringtone).setOnClickListener(new RingtoneClickListener(fragment, path));
        contentView.findViewById(R.id.l_notification).setOnClickListener(new NotificationClickListener(fragment, path));
        contentView.findViewById(R.id.l_alarm).setOnClickListener(new AlarmClickListener(fragment, path));
        contentView.findViewById(R.id.tv_cancel_mpdel).setOnClickListener(new CancelClickListener(fragment));
        fragment.dialog.setContentView(contentView);
        fragment.dialog.show();
    }
}
