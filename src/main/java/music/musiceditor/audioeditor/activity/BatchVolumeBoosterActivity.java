/*
 * Shows the audio files passed in the "selectedfiles" extra as a list the user can reorder by
 * dragging. A volume slider runs from 0 to 300 percent and starts at the "volume" extra, or 100
 * when it is absent. The activity and its FileAdapter share one list object, so a drag handled in
 * itemTouchCallback reorders the very data the adapter binds from. Each row shows the file's size,
 * an optional duration and the MIME type, and its trim icon is handed to
 * VolumeItemTrimClickListener. Tapping the row itself only shows a toast.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import app.audio.WaveUtils;
import app.listeners.VolumeItemTrimClickListener;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class BatchVolumeBoosterActivity extends AppCompatActivity {
    @BindView(R.id.sb_volume)
    public RangeSeekBar sb_volume;
    public FileAdapter adapter;
    public BottomSheetDialog dialog;
    public List<AudioFileInfo> files;
    public RecyclerView recyclerView;
    public WaveUtils timeFormatter;
    /**
     * Percent value taken from the intent. The slider's listener changes only the indicator text,
     * not this field.
     */
    public int volume = 100;
    // drag up, down, start and end; no swipe
    public ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(51, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
            // Both positions are read before the list changes.
            int adapterPosition = viewHolder.getAdapterPosition();
            int adapterPosition2 = viewHolder2.getAdapterPosition();
            // The row moves to the target, and the rows between shift by one, as notifyItemMoved
            // shows them.
            files.add(adapterPosition2, files.remove(adapterPosition));
            // tell the adapter that the item moved
            recyclerView.getAdapter().notifyItemMoved(adapterPosition, adapterPosition2);
            // Example: with files A,B,C,D dragged from 0 to 2, remove(0) gives B,C,D and add(2, A)
            // gives B,C,A,D, which matches notifyItemMoved(0, 2). The list and the adapter are
            // both updated before this method returns.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_batch_volume_booster);
        ButterKnife.bind(this, getWindow().getDecorView());
        this.timeFormatter = new WaveUtils();
        this.files = new ArrayList<>();
        // Without extras the list stays empty and volume stays at 100. With extras,
        // "selectedfiles" must hold an ItemList, and its items are copied into the new list.
        if (getIntent().getExtras() != null) {
            this.files.addAll(((ItemList) this.getIntent().getSerializableExtra("selectedfiles")).items);
            volume = getIntent().getExtras().getInt("volume", 100);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter keeps this same list, not a copy. That shared list is what lets onMove
        // reorder rows by editing files directly.
        this.adapter = new FileAdapter(files);
        this.recyclerView.setAdapter(this.adapter);
        // Here 1 is the vertical orientation, so dividers are drawn between stacked rows.
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        new ItemTouchHelper(this.itemTouchCallback).attachToRecyclerView(this.recyclerView);
        RangeSeekBar rangeSeekBar = this.sb_volume;
        // The range is widened to 0..300 while keeping the bar's existing minimum interval.
        rangeSeekBar.setRange(0.0f, 300.0f, rangeSeekBar.getMinInterval());
        this.sb_volume.setProgress(volume);
        this.sb_volume.setEnabled(true);
        // With the default volume of 100, the label reads 100%.
        this.sb_volume.setIndicatorText(volume + "%");
        this.sb_volume.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean z) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean z) {
            }

            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float f, float f2, boolean z) {
                // f is the left value and is rounded for display, so 149.6 shows as 150%.
                String valueOf = String.valueOf(Math.round(f));
                BatchVolumeBoosterActivity.this.sb_volume.setIndicatorText(valueOf + "%");
            }
        });
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
        public List<AudioFileInfo> files;
        public final BatchVolumeBoosterActivity activity = BatchVolumeBoosterActivity.this;

        @Override
        public int getItemCount() {
            return this.files.size();
        }

        public FileAdapter(List<AudioFileInfo> list) {
            this.files = list;
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FileViewHolder(Bundles.inflate(viewGroup, R.layout.layout_item_merge_audio, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder fileViewHolder, int i) {
            TextView durationView;
            StringBuilder sb;
            String str;
            // duration must be either empty or a whole number that Long.parseLong accepts. An
            // empty duration gives "size - mimeType"; otherwise the text is size, formatted
            // duration and mimeType, joined by " - ".
            if (this.files.get(i).duration.equals("")) {
                durationView = fileViewHolder.durationView;
                sb = new StringBuilder();
                sb.append(this.files.get(i).size);
                str = " - ";
            } else {
                durationView = fileViewHolder.durationView;
                sb = new StringBuilder();
                sb.append(this.files.get(i).size);
                sb.append(" - ");
                sb.append(timeFormatter.formatTime(Long.parseLong(this.files.get(i).duration)));
                str = " - ";
            }
            // The separator before the MIME type is appended here, once, for both branches.
            sb.append(str);
            sb.append(this.files.get(i).mimeType);
            durationView.setText(sb.toString());
            fileViewHolder.titleView.setText(this.files.get(i).title);
            // The listener reads the row's position when tapped, so a drag does not misdirect it.
            fileViewHolder.trimButton.setOnClickListener(new VolumeItemTrimClickListener(this, fileViewHolder));
        }

        public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView durationView;
            public TextView titleView;
            public ImageView trimButton;

            public FileViewHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.tv_title);
                this.durationView = (TextView) view.findViewById(R.id.tv_duration);
                this.trimButton = (ImageView) view.findViewById(R.id.iv_trim);
                // A plain tap on the row only shows the hint toast. Reordering goes through the
                // ItemTouchHelper instead.
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(view.getContext(), "long press and drag item for change music order`", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
