/*
 * Lists the device's audio from MediaStore, newest first, and lets the user tick several entries
 * to merge. onCreate binds the views, asks for storage permission through Dexter, and once
 * permission is granted fills audioList with up to 50 rows from loadAudioFiles and hands it to
 * AudioListAdapter. Each row shows its name, then size, duration and MIME type, with a select or
 * deselect icon picked from the item's selected flag. The binding class wires the load-more, back
 * and merge buttons, and reads and replaces audioList, adapter and mergeList on this activity, so
 * those fields are state shared between the two.
 */
package music.musiceditor.audioeditor.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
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

import com.github.ybq.android.spinkit.style.Wave;

import app.audio.AudioFileInfo;
import app.audio.AudioItem;
import app.audio.WaveUtils;

import app.listeners.PlayAudioClickListener;
import app.listeners.VisibilityToggleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class SelectMultipleAudioActivity extends AppCompatActivity {


    public RecyclerView audioRecycler;
    public RecyclerView.Adapter adapter;
    /**
     * Items currently shown. loadAudioFiles and the load-more handler replace this list as a
     * whole, and the merge handler scans it for entries whose selected flag is set.
     */
    public List<AudioItem> audioList;

    /**
     * Formats file sizes here and in the binding class, and durations in the adapter. It must
     * exist before any load runs.
     */
    public WaveUtils formatter;
    public ProgressBar progressBar;
    /**
     * Reset to an empty list in onCreate and again each time a merge starts.
     */
    public List<AudioFileInfo> mergeList;

    /**
     * Injected by the binding class. loadAudioFiles toggles its visibility, so binding must happen
     * before that method is called.
     */
    @BindView(R.id.l_load_more)
    public LinearLayout l_load_more;
    public static final int defaultCode = 0;
    /**
     * Filled by the merge handler with the selected items in list order. A merge only starts when
     * it holds two or more.
     */
    public List<AudioItem> selectedAudios;
    /**
     * Defaults to MergeAudio and is overwritten by the Type extra when one is passed.
     */
    public String type = "MergeAudio";


    /**
     * Copies the stream into a new file at filePath in 1024-byte chunks, then closes both streams.
     * Returns filePath on success. On IOException it shows a toast and returns an empty string, so
     * callers can treat an empty result as failure.
     */
    public static String writeStreamToFile(SelectMultipleAudioActivity activity, InputStream inputStream, String filePath) {
        try {

            File file = new File(filePath);
            OutputStream os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;

            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytesRead bytes that were actually filled.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                os.write(buffer, 0, bytesRead);
            }
            os.close();
            inputStream.close();

            return filePath;
        } catch (IOException e) {
            Toast.makeText(activity, "try after some time", Toast.LENGTH_LONG).show();
            System.out.println("error in creating a file");
            e.printStackTrace();
            return "";
        }
    }



    /**
     * Queries MediaStore for external audio, newest first, and builds one AudioItem per row,
     * stopping after 50. A row that throws while being read is logged and skipped, and it does not
     * count towards the 50.
     */
    public List<AudioItem> loadAudioFiles() {
        final List<AudioItem> tempAudioList = new ArrayList<>();
        int count = 0;
        Cursor cursor;
        // Before API 30 the limit of 55 is appended to the sort clause. From API 30 the same limit
        // and the descending DATE_ADDED order go through the query Bundle instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String order = MediaStore.Audio.Media.DATE_ADDED + " DESC limit 55";
            cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, order);
        } else {
            Bundle queryArgs = new Bundle();
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 55);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Audio.Media.DATE_ADDED});
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
        }
        // The query asks for 55 rows but only 50 are listed, so the load-more row is shown when at
        // least 50 rows came back. With 55 rows it appears; with 30 it is hidden.
        if (cursor.getCount() < 50) {
            l_load_more.setVisibility(View.GONE);
        } else {
            l_load_more.setVisibility(View.VISIBLE);
        }
        cursor.moveToFirst();
        do {
            AudioItem audioItem = new AudioItem();
            try {
                long id = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                final Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                String duration = "";
                // From API 29 the DURATION column is read directly. On older versions the duration
                // comes from the file's metadata through MediaMetadataRetriever, which is released
                // right after.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) != null)
                        duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                } else {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(SelectMultipleAudioActivity.this, contentUri);
                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mmr.release();
                }
                String size = "";
                // SIZE is read as a string of bytes, parsed to long and passed to formatter. It
                // stays empty when the column is null.
                if (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)) != null)
                    size = formatter.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))));

                audioItem.uri = contentUri;
                audioItem.name = name;
                audioItem.mimeType = mimeType;
                audioItem.duration = duration;
                audioItem.size = size;
                audioItem.title = title;
                // Added only after every field has been read, so a row that throws above is left
                // out and count is not raised.
                tempAudioList.add(audioItem);
                count++;
                // Only the first 50 entries are listed; the rest are loaded by "load more"
                if (count >= 50) {
                    // Moving to the last row makes the following moveToNext return false, which
                    // ends the do-while after the 50th item.
                    cursor.moveToLast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        cursor.close();
        return tempAudioList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_multiple_audio);
        // Binding through the decor view runs SelectMultipleAudioActivity_ViewBinding, which sets
        // l_load_more and the button listeners. It must come before any call to loadAudioFiles.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            final Bundle extras = intent.getExtras();
            type = extras.getString("Type", "MergeAudio");

        }

        formatter = new WaveUtils();
        progressBar = (ProgressBar) findViewById(R.id.spin_kit);
        // The Wave spinner replaces the default indeterminate drawable. The load-more and merge
        // handlers show this progress bar.
        Wave wave = new Wave();
        progressBar.setIndeterminateDrawable(wave);
        try {
            audioRecycler = (RecyclerView) findViewById(R.id.audio_recycler);
            boolean fixedSize = audioRecycler.hasFixedSize();
            audioRecycler.setHasFixedSize(true);
            audioRecycler.setItemViewCacheSize(20);
            // A span count of 1 lays the grid out as a single-column list.
            audioRecycler.setLayoutManager(new GridLayoutManager(SelectMultipleAudioActivity.this, 1));
            audioList = new ArrayList<>();
            mergeList = new ArrayList<>();
            // From API 30 only READ_EXTERNAL_STORAGE is requested. On older versions write access
            // is requested as well, and the list loads only when both are granted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        // The list and adapter are created only in the grant callbacks, so if
                        // permission is refused the recycler stays without an adapter.
                        audioList = loadAudioFiles();
                        adapter = new AudioListAdapter(audioList);
                        audioRecycler.setAdapter(adapter);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // A permanently denied permission no longer brings up the system dialog,
                        // so the user is pointed to the settings screen instead.
                        if (permissionDeniedResponse.isPermanentlyDenied()) {
                            Toast.makeText(SelectMultipleAudioActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Continuing the request lets the system dialog appear again without
                        // showing a custom rationale.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
            } else {
                Dexter.withContext(this).withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            audioList = loadAudioFiles();
                            adapter = new AudioListAdapter(audioList);
                            audioRecycler.setAdapter(adapter);
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(SelectMultipleAudioActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).onSameThread().check();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    public class AudioListAdapter extends RecyclerView.Adapter {
        public List<AudioItem> items;
        public final SelectMultipleAudioActivity activity = SelectMultipleAudioActivity.this;

        public AudioListAdapter(List<AudioItem> audioItems) {
            // Keeps the passed list by reference, so the adapter reads the same List object the
            // caller holds.
            items = audioItems;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.l_item_select_multiple_audio, parent, false);
            return new AudioViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            final AudioItem item = items.get(position);
            // Exactly one of the two icons is visible, chosen by the item's selected flag.
            if (item.selected) {
                audioViewHolder.selectIcon.setVisibility(View.VISIBLE);
                audioViewHolder.deselectIcon.setVisibility(View.GONE);
            } else {
                audioViewHolder.selectIcon.setVisibility(View.GONE);
                audioViewHolder.deselectIcon.setVisibility(View.VISIBLE);
            }
            audioViewHolder.titleView.setText(item.name);
            // The second line joins size, formatted duration and MIME type with dashes. An empty
            // duration drops the middle part, while a null duration or one that fails to parse
            // leaves the line blank.
            try {
                if (item.duration != null) {
                    if (item.duration.equals("")) {
                        audioViewHolder.durationView.setText(item.size + " - " + item.mimeType);
                    } else {
                        audioViewHolder.durationView.setText(item.size + " - " + formatter.formatTime(Long.parseLong(item.duration)) + " - " + item.mimeType);
                    }
                } else {
                    audioViewHolder.durationView.setText("");
                }
            } catch (Exception e) {
                audioViewHolder.durationView.setText("");
            }
            // Listeners are replaced on every bind because a recycled holder may now show a
            // different item.
            audioViewHolder.playIcon.setOnClickListener(new PlayAudioClickListener(AudioListAdapter.this, item));
            audioViewHolder.mainLayout.setOnClickListener(new VisibilityToggleListener(AudioListAdapter.this, item, audioViewHolder));
        }

        @Override
        public int getItemCount() {
            // A null list makes the RecyclerView show no rows instead of failing.
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        /**
         * Holds the row's child views, looked up once per inflated row instead of on every bind.
         */
        public class AudioViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout mainLayout;

            public TextView titleView;
            public TextView durationView;
            public ImageView selectIcon, deselectIcon, playIcon;

            AudioViewHolder(View itemView) {
                super(itemView);
                mainLayout = (LinearLayout) itemView.findViewById(R.id.l_main);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                durationView = (TextView) itemView.findViewById(R.id.tv_duration);
                selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
                deselectIcon = (ImageView) itemView.findViewById(R.id.iv_select_de);
                playIcon = (ImageView) itemView.findViewById(R.id.img_play);
            }
        }
    }
}
