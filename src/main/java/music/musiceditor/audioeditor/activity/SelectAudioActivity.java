/*
 * Lists audio files from the device's MediaStore, newest first, and shows them in a one-column
 * RecyclerView so one can be picked for the editing mode named in the launching intent. onCreate
 * reads the intent extras, then asks for storage permission through Dexter; only when that is
 * granted does loadAudioFiles run and setupRecyclerView show the results. The first load returns
 * at most 50 rows and shows the "load more" row when the query returns 50 or more, and the binding
 * class reloads the full list. Taps on rows and play buttons go to separate listener classes that
 * get the adapter and the row position.
 */
package music.musiceditor.audioeditor.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import app.helpers.Bundles;
import com.github.ybq.android.spinkit.style.Wave;

import app.listeners.SelectAudioItemClickListener;
import app.listeners.SelectAudioPlayClickListener;
import app.audio.AudioItem;
import app.audio.WaveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class SelectAudioActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public List<AudioItem> audioList;
    public String audioExtension;
    public String audioMimeType;

    public String audioPath;
    /**
     * "TrimAudio" is kept only when the intent has no extras at all; otherwise it is replaced by
     * the "Type" extra.
     */
    public String activityType = "TrimAudio";
    public WaveUtils formatter;
    @BindView(R.id.l_load_more)
    public LinearLayout l_load_more;
    public String nameWithoutExtension;
    @BindView(R.id.rv_home)
    public RecyclerView rv_home;
    /**
     * These positions are read only for the "audioInsert_second_audio_add" type; the start and end
     * values fall back to 99999 when their extras are missing.
     */
    public int startPosition = 0;
    public int endPosition = 0;
    public int splitPosition;
    public ProgressBar spinKit;


    /**
     * Copies the stream to the file at outPut in 1 KB chunks and returns outPut on success, or ""
     * after showing a toast when an IOException occurs, so callers can check for the empty string.
     */
    public static String saveStreamToFile(SelectAudioActivity audioActivity, InputStream inputStream, String outPut) {
        File objFile;
        try {
            objFile = new File(outPut);
            OutputStream out = new FileOutputStream(objFile);
            byte buf[] = new byte[1024];
            int len;
            // read() returns -1 at end of stream, which ends the loop; a 0 from read() ends it as
            // well.
            while ((len = inputStream.read(buf)) > 0)
                out.write(buf, 0, len);
            out.close();
            inputStream.close();
        } catch (IOException e) {
            Toast.makeText(audioActivity, "try after some time", Toast.LENGTH_LONG).show();
            System.out.println("error in creating a file");
            e.printStackTrace();
            return "";
        }
        return outPut;

    }

    /**
     * Queries MediaStore audio sorted by DATE_ADDED descending with a limit of 55 rows, and builds
     * one AudioItem per row until 50 items have been added.
     */
    public List<AudioItem> loadAudioFiles() {

        Cursor cursor;
        final List<AudioItem> audioList = new ArrayList<>();
        int SDK_INT = Build.VERSION.SDK_INT;
        // On API 30 and up, the limit and sort go through query-argument Bundle keys; older
        // releases append "limit 55" to the sort-order string instead.
        if (SDK_INT >= 30) {
            Bundle queryArgs = new Bundle();
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 55);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.MediaColumns.DATE_ADDED});
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
        } else {
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC limit 55");
        }
        // Compares the raw row count, not the items built. For example, 30 files hide the "load
        // more" row, while a full result of 55 rows shows it.
        if (cursor.getCount() < 50) {
            l_load_more.setVisibility(View.GONE);
        } else {
            l_load_more.setVisibility(View.VISIBLE);
        }
        // The do-while reads the first row before testing moveToNext, so the body runs at least
        // once even on an empty cursor, and the catch below absorbs the failed read.
        cursor.moveToFirst();
        int i = 0;
        do {
            AudioItem audio = new AudioItem();
            // Each row is read inside its own try, so a row that throws is skipped and never
            // added, while the loop goes on to the next row.
            try {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                AudioItem audioItem = audio;
                audioItem.uri = contentUri;
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                audioItem.name = name;
                audioItem.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                audioItem.title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                String str = "";

                String duration;
                // From API 29 the DURATION column is read, and a null value becomes ""; earlier
                // releases open the file with MediaMetadataRetriever, which can return null. The
                // adapter shows those two cases differently.
                if (SDK_INT >= 29) {
                    duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) != null ? cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) : str;
                } else {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(this, contentUri);
                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mmr.release();
                }
                audioItem.duration = duration;
                // The size stays "" when the column is null; otherwise the byte count is parsed
                // and formatted by WaveUtils.formatSize.
                if (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)) != null) {
                    str = formatter.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))));
                }
                audioItem.size = str;
                audioList.add(audioItem);
                // i counts only items that were added. When the 50th is added, moveToLast followed
                // by moveToNext returns false, so the loop ends even when the query returned up to
                // 55 rows.
                i++;
                // Only the first 50 entries are shown; the rest come from "load more"
                if (i >= 50) {
                    cursor.moveToLast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        cursor.close();
        return audioList;
    }

    /**
     * Looks up the row's views once per holder so binding can reuse them.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView playButton;
        public TextView durationView;
        public LinearLayout mainLayout;

        public AudioViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.l_main);
            titleView = itemView.findViewById(R.id.tv_title);
            durationView = itemView.findViewById(R.id.tv_duration);
            playButton = itemView.findViewById(R.id.img_play);
        }
    }

    /**
     * Shows the given list without copying it, so later changes to that list are reflected only
     * after a notify or a new adapter.
     */
    public class AudioAdapter extends RecyclerView.Adapter<AudioViewHolder> {
        public final SelectAudioActivity activity = SelectAudioActivity.this;

        public List<AudioItem> items;

        public AudioAdapter(List<AudioItem> items) {
            this.items = items;
        }

        @Override
        public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = Bundles.inflate(parent, R.layout.layout_item_select_audio, parent, false);
            return new AudioViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(AudioViewHolder holder, int position) {
            holder.titleView.setText(items.get(position).name);
            try {
                // A null duration shows an empty line, "" shows "size - mime type", and any other
                // value is parsed as a long and formatted, for example "185000" is passed as
                // 185000 to formatTime.
                if (items.get(position).duration == null) {
                    holder.durationView.setText("");
                } else if (items.get(position).duration.equals("")) {
                    holder.durationView.setText(items.get(position).size + " - " + items.get(position).mimeType);
                } else {
                    holder.durationView.setText(items.get(position).size + " - " + formatter.formatTime(Long.parseLong(items.get(position).duration)) + " - " + items.get(position).mimeType);
                }
            } catch (Exception e) {
                holder.durationView.setText("");
            }
            // The listeners get the adapter and the position taken at bind time, which is how they
            // find the tapped item in items.
            holder.mainLayout.setOnClickListener(new SelectAudioItemClickListener(this, position));
            holder.playButton.setOnClickListener(new SelectAudioPlayClickListener(this, position));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_audio);
        // Binding through the decor view runs the generated SelectAudioActivity_ViewBinding, which
        // fills rv_home and l_load_more and hooks up the load-more and close buttons.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The formatter must exist before any loading, since loadAudioFiles and the adapter both
        // call it.
        formatter = new WaveUtils();
        if (getIntent().getExtras() != null) {
            activityType = getIntent().getExtras().getString("Type");
            if (activityType.equals("audioInsert_second_audio_add")) {
                audioPath = getIntent().getExtras().getString("AudioPath");
                nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
                audioExtension = getIntent().getExtras().getString("AudioExtension");
                audioMimeType = getIntent().getExtras().getString("AudioMimeType");
                splitPosition = getIntent().getExtras().getInt("mSplitPosition");
                startPosition = getIntent().getExtras().getInt("mStartPosition_2", 99999);
                endPosition = getIntent().getExtras().getInt("mEndPosition_2", 99999);
            }
        }
        // The progress bar is given a Wave drawable from the spinkit library as its indeterminate
        // animation.
        spinKit = (ProgressBar) findViewById(R.id.spin_kit);
        spinKit.setIndeterminateDrawable(new Wave());
        audioList = new ArrayList<>();
        // Above API 29 only READ_EXTERNAL_STORAGE is requested; older releases ask for both read
        // and write, and the return keeps both requests from running.
        if (Build.VERSION.SDK_INT > 29) {
            Dexter.withContext(this).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    // Only a permanent denial shows a toast; an ordinary denial leaves the list
                    // empty and shows nothing.
                    if (response.isPermanentlyDenied()) {
                        Toast.makeText(SelectAudioActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    audioList.addAll(loadAudioFiles());
                    setupRecyclerView();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    // The request goes straight on to the system dialog, with no rationale screen
                    // shown first.
                    permissionToken.continuePermissionRequest();
                }
            }).check();
            return;
        }
        Dexter.withContext(this).withPermissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Both checks run independently: items load only when every permission is granted,
                // and the toast appears when any permission is permanently denied.
                if (report.areAllPermissionsGranted()) {
                    audioList.addAll(loadAudioFiles());
                    setupRecyclerView();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Toast.makeText(SelectAudioActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
                }
            }
        }).onSameThread().check();
    }

    /**
     * Builds a new adapter over audioList and a vertical one-column grid each time it is called,
     * so the list is shown again from scratch.
     */
    public final void setupRecyclerView() {
        int i;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        if (this.audioList.size() > 0) {
            i = 1;
        } else {
            i = 0;
        }
        // The 1/0 flags combined with & require both a bound rv_home and a non-empty list; with
        // zero items the RecyclerView is left as it was.
        if (((this.rv_home != null ? 1 : 0) & i) != 0) {
            RecyclerView recyclerView = this.rv_home;
            recyclerView.setAdapter(new AudioAdapter(audioList));
            rv_home.setLayoutManager(gridLayoutManager);
        }

    }
}
