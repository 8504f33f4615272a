/*
 * Shows the audio files chosen for batch compression as a reorderable list and holds the
 * compression settings that the rest of the screen reads. onCreate copies the files and settings
 * from the launching intent, or falls back to fixed defaults. It then wires up a RecyclerView
 * whose adapter shares the same list that drag moves reorder. The settings fields are public so
 * the view binding's dialogs can read them and can store the open bottom sheet in dialog.
 */
package music.musiceditor.audioeditor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import app.audio.WaveUtils;
import app.helpers.Bundles;
import app.listeners.BatchCompressTrimListener;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class BatchCompressAudioActivity extends AppCompatActivity {
    public String channel;
    public RecyclerView recyclerView;
    public FileListAdapter     adapter;
    public List<AudioFileInfo>  selectedFiles;
    public BottomSheetDialog dialog;
    public WaveUtils timeFormatter;
    public String format;
    public String mimeType;
    /**
     * bitrateOption holds the option string and bitrateValue its argument, defaulting to -b:a and
     * 64k. The spinner-value strings keep the matching label, such as 64kb/s CBR, which the
     * settings dialog uses as its preset.
     */
    public String bitrateOption;
    public String bitrateValue;
    public String bitrateSpinnerValue;
    public String frequency;
    public String frequencySpinnerValue;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_batch_compress_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        timeFormatter = new WaveUtils();
        selectedFiles = new ArrayList();
        if (getIntent().getExtras() != null) {
            // Whenever any extras exist, the selectedfiles extra must be an ItemList. Its items
            // are added to this activity's own new list, so reordering here does not change the
            // intent's list.
            selectedFiles.addAll(((ItemList) getIntent().getSerializableExtra("selectedfiles")).items);
            bitrateOption = getIntent().getExtras().getString("bitrate", "-b:a");
            bitrateValue = getIntent().getExtras().getString("bitrate_val", "64k");
            bitrateSpinnerValue = getIntent().getExtras().getString("bitrate_val_spinner", "64kb/s CBR");
            frequency = getIntent().getExtras().getString("frequency", "8000");
            frequencySpinnerValue = getIntent().getExtras().getString("frequency_val_spinner", "8000Hz");
            channel = getIntent().getExtras().getString("channel", "1");
        } else {
            format = "mp3";
            mimeType = "audio/mpeg";
            bitrateOption = "-b:a";
            bitrateValue = "64k";
            bitrateSpinnerValue = "64kb/s CBR";
            frequency = "8000";
            frequencySpinnerValue = "8000Hz";
            channel = "1";
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter keeps a reference to selectedFiles, not a copy, so the list edits made in
        // onMove are exactly what it displays.
        FileListAdapter fileListAdapter = new FileListAdapter(selectedFiles);
        adapter = fileListAdapter;
        recyclerView.setAdapter(fileListAdapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        new ItemTouchHelper(this.dragCallback).attachToRecyclerView(this.recyclerView);
    }

    /**
     * Drag flags 51 combine UP, DOWN, START and END (1+2+16+32), and swipe flags 0 disable
     * swiping, so onSwiped has nothing to handle. ItemTouchHelper starts a drag on long press by
     * default.
     */
    public ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(51, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
            // Both positions come from the adapter at the moment of the move, so they already
            // account for earlier moves in the same drag.
            int e = viewHolder.getAdapterPosition();
            int e2 = viewHolder2.getAdapterPosition();
            // The row moves to the target, and the rows between shift by one, as notifyItemMoved
            // shows them.
            selectedFiles.add(e2, selectedFiles.remove(e));
            recyclerView.getAdapter().notifyItemMoved(e, e2);
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }
    };
    public class FileListAdapter extends RecyclerView.Adapter {
        public List<AudioFileInfo> items ;
        public final BatchCompressAudioActivity activity = BatchCompressAudioActivity.this;

        public FileListAdapter( List<AudioFileInfo> list) {
            this.items = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ItemHolder(Bundles.inflate(viewGroup, R.layout.layout_item_merge_audio, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ItemHolder viewHolder1 = (ItemHolder) viewHolder;
            // An empty duration shows only size and MIME type. Otherwise the duration must parse
            // as a long, or Long.parseLong throws NumberFormatException while the row is being
            // bound.
            if (items.get(i).duration.equals("")) {
                viewHolder1.durationView.setText(items.get(i).size + " - " + items.get(i).mimeType);
            } else {
                viewHolder1.durationView.setText(items.get(i).size + " - " + timeFormatter.formatTime(Long.parseLong(items.get(i).duration)) + " - " + items.get(i).mimeType);
            }
            viewHolder1.titleView.setText(items.get(i).title);
            // The listener reads the row's position when tapped, so a drag does not misdirect it.
            viewHolder1.trimButton.setOnClickListener(new BatchCompressTrimListener(this, viewHolder));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView trimButton;
            public TextView durationView;
            public TextView titleView;

            public ItemHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.tv_title);
                this.durationView = (TextView) view.findViewById(R.id.tv_duration);
                this.trimButton = (ImageView) view.findViewById(R.id.iv_trim);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // A plain tap only shows a hint, because reordering is done by long-press drag.
                Toast.makeText(view.getContext(), "long press and drag item for change music order`", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
