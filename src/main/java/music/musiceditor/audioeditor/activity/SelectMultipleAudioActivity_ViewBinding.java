/*
 * Connects the activity's views to their click behaviour, in the form ButterKnife uses for
 * @BindView fields and click methods. The constructor finds l_load_more, the back button and the
 * merge button in the source view, stores l_load_more on the activity, and attaches debounced
 * listeners. Load more queries MediaStore again with no row limit and rebuilds the list and
 * adapter. Back finishes the activity. Merge gathers the selected items and posts the copy work to
 * a background thread. unbind reverses the wiring and may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.audio.AudioItem;

import app.listeners.SelectMultipleHandler;
import app.listeners.SelectedFilesCopyTask;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class SelectMultipleAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    public SelectMultipleAudioActivity target;

    public View loadMoreView;

    public View backView;

    public View mergeView;

    public SelectMultipleAudioActivity_ViewBinding(final SelectMultipleAudioActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.l_load_more, "field 'l_load_more' and method 'btn_l_load_more_click'");
        target.l_load_more = Utils.castView(view, R.id.l_load_more, "field 'l_load_more'", LinearLayout.class);
        loadMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.progressBar.setVisibility(View.VISIBLE);
                target.audioList = new ArrayList<>();

                int sdk = Build.VERSION.SDK_INT;
                Cursor cursor;

                List<AudioItem> tempAudioList = new ArrayList<>();
                // Unlike loadAudioFiles, neither branch sets a limit, so every audio row is read,
                // still newest first.
                if (sdk >= 30) {
                    Bundle queryArgs = new Bundle();
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            new String[]{MediaStore.Audio.Media.DATE_ADDED});
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    cursor = target.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
                } else {
                    String order = MediaStore.Audio.Media.DATE_ADDED + " DESC";
                    cursor = target.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, order);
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
                        String duration = "", size = "";
                        // Duration and size follow the same rules as loadAudioFiles: the column
                        // from API 29, the file's metadata before that, and size through
                        // target.formatter.
                        if (sdk >= 29) {
                            if (cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) != null)
                                duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));

                        } else {
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            mmr.setDataSource(target, contentUri);
                            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            mmr.release();
                        }
                        if (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)) != null)
                            size = target.formatter.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))));
                        audioItem.uri = contentUri;
                        audioItem.name = name;
                        audioItem.mimeType = mimeType;
                        audioItem.duration = duration;
                        audioItem.size = size;
                        audioItem.title = title;
                        tempAudioList.add(audioItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
                cursor.close();
                // The new list and a new adapter replace the old ones, so the earlier AudioItem
                // objects and any selection they carried are dropped.
                target.audioList = tempAudioList;
                target.adapter = target.new AudioListAdapter(tempAudioList);
                target.audioRecycler.setAdapter(target.adapter);
                target.progressBar.setVisibility(View.GONE);
                // Every row is now listed, so the load-more row is hidden.
                target.l_load_more.setVisibility(View.GONE);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_close_click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Back closes the activity without setting a result.
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merge, "method 'btn_tv_merge_click'");
        mergeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectedAudios = new ArrayList<>();
                // Selected items are collected in the order they appear in audioList.
                for (int i = 0; i < target.audioList.size(); i++) {
                    AudioItem item = target.audioList.get(i);
                    if (item.selected) {
                        target.selectedAudios.add(item);
                    }
                }
                // A merge needs at least two items. With zero or one, only a toast is shown.
                if (target.selectedAudios.size() >= 2) {
                    target.mergeList = new ArrayList<>();
                    target.progressBar.setVisibility(View.VISIBLE);
                    // The copy task is posted to a handler bound to a new HandlerThread's looper,
                    // so it runs off the UI thread. Both the handler and the task also receive the
                    // activity.
                    HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
                    handlerThread.start();
                    Handler handler = new SelectMultipleHandler(target, handlerThread.getLooper());
                    handler.post(new SelectedFilesCopyTask(target, handler));
                } else {

                    Toast.makeText(target, "Please select two or more audio.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void unbind() {
        SelectMultipleAudioActivity target = this.target;
        // A second unbind fails at once, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.l_load_more = null;

        // Listeners are removed from the views before the references are dropped, so the views no
        // longer hold the anonymous listeners that capture target.
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
        backView.setOnClickListener(null);
        backView = null;
        mergeView.setOnClickListener(null);
        mergeView = null;
    }
}
