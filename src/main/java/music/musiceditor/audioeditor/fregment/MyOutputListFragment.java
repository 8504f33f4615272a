/*
 * Shows the media files the app saved for one tool and can register a chosen file as the system
 * ringtone, notification or alarm sound. onCreateView inflates and binds the layout once, reads
 * the "Type" argument and passes the matching folder name to queryAudioList. queryAudioList asks
 * MediaStore for entries whose path contains that folder, builds AudioItems and switches the found
 * and not-found layouts. AudioAdapter turns the list into rows with play and more-options
 * listeners. setAsSystemSound checks the write-settings permission, maps the file extension to a
 * MIME type and hands the file to insertAudioToMediaStore, which adds a MediaStore entry and makes
 * it the default through RingtoneManager.
 */
package music.musiceditor.audioeditor.fregment;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.reactivex.disposables.CompositeDisposable;

import app.audio.AudioItem;
import app.audio.WaveUtils;
import app.outputlist.ItemClickListener;
import app.outputlist.MoreOptionsClickListener;

import music.musiceditor.audioeditor.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

// Lists the files produced by one editing tool, chosen by the "Type" argument.

public class MyOutputListFragment extends Fragment {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Cached after the first inflate, so a later onCreateView returns the same view without
     * querying MediaStore again.
     */
    public View rootView = null;
    /**
     * Bound by ButterKnife in onCreateView; made visible by queryAudioList when at least one entry
     * is found.
     */
    @BindView(R.id.l_found)
    public LinearLayout l_found;
    @BindView(R.id.l_not_found)
    public LinearLayout l_not_found;
    /**
     * Given a Wave drawable as its indeterminate animation in onCreateView.
     */
    public ProgressBar progressBar;
    /**
     * Filled once in onCreateView; AudioAdapter holds this same list object, not a copy.
     */
    public List<AudioItem> audioList;
    /**
     * Created in onCreateView and disposed in onDestroy.
     */
    public CompositeDisposable disposables;
    public Unbinder unbinder = null;
    /**
     * Formats sizes in queryAudioList and times in AudioAdapter, so it must be created before
     * queryAudioList runs, as onCreateView does.
     */
    public WaveUtils formatter;
    @BindView(R.id.rv_home)
    public RecyclerView rv_home;
    public BottomSheetDialog dialog;

    /**
     * Static helper that takes the fragment, a file path and a sound type i, where 1, 2 and 4
     * match RingtoneManager's ringtone, notification and alarm types. The result is reported only
     * through a Toast, and any other i shows the ringtone message. On API 23 and later, without
     * WRITE_SETTINGS permission, it opens the settings screen and returns without changing
     * anything, so the caller must try again after the user grants it.
     */
    public static void setAsSystemSound(MyOutputListFragment myOutputListFragment, String str, int i) {
        // Throws NullPointerException at once for a null fragment instead of failing later inside
        // a Toast call.
        Objects.requireNonNull(myOutputListFragment);
        // Stays empty when the extension is not one of the four known ones, and that empty value
        // is the "not supported" signal checked below.
        String str2 = "";
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(myOutputListFragment.getActivity().getApplicationContext())) {
                myOutputListFragment.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS"));
                return;
            }
            File file = null;
            try {
                // The File constructor throws NullPointerException for a null path. It is caught
                // here, file stays null, and the error toast is shown.
                file = new File(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file == null) {
                Toast.makeText(myOutputListFragment.getActivity(), "some thing wrong...", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Takes the extension with its dot, for example "song.mp3" gives ".mp3". A name
                // without a dot makes lastIndexOf return -1, and substring(-1) throws.
                String substring = file.getName().substring(file.getName().lastIndexOf("."));
                // The comparison is case-sensitive, so ".MP3" falls through to "File type not
                // supported".
                if (substring.equals(".mp3")) {
                    str2 = "audio/mp3";
                } else if (substring.equals(".m4a")) {
                    str2 = "audio/mp4";
                } else if (substring.equals(".wma")) {
                    str2 = "audio/x-ms-wma";
                } else if (substring.equals(".ogg")) {
                    str2 = "audio/ogg";
                }
                if (str2.equals("")) {
                    Toast.makeText(myOutputListFragment.getActivity(), "File type not supported", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Boolean.valueOf(myOutputListFragment.insertAudioToMediaStore(file, i, substring, str2)).booleanValue()) {
                    Toast.makeText(myOutputListFragment.getActivity(), "some thing wrong...", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Picks the success message from i, using the same 1/2/4 values that chose the
                    // MediaStore flag.
                    if (i == 1) {
                        Toast.makeText(myOutputListFragment.getActivity(), "Ringtone set success!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (i == 2) {
                        Toast.makeText(myOutputListFragment.getActivity(), "Notification set success!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (i == 4) {
                        Toast.makeText(myOutputListFragment.getActivity(), "Alarm set success!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(myOutputListFragment.getActivity(), "Ringtone set success!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        } else {
            // Below API 23 there is no permission check and no null guard; otherwise the mapping
            // and the calls match the branch above.
            File file2 = new File(str);
            String substring2 = file2.getName().substring(file2.getName().lastIndexOf("."));
            if (substring2.equals(".mp3")) {
                str2 = "audio/mp3";
            } else if (substring2.equals(".m4a")) {
                str2 = "audio/mp4";
            } else if (substring2.equals(".wma")) {
                str2 = "audio/x-ms-wma";
            } else if (substring2.equals(".ogg")) {
                str2 = "audio/ogg";
            }
            if (str2.equals("")) {
                Toast.makeText(myOutputListFragment.getActivity(), "File type not supported", Toast.LENGTH_SHORT).show();
                return;
            } else if (!Boolean.valueOf(myOutputListFragment.insertAudioToMediaStore(file2, i, substring2, str2)).booleanValue()) {
                Toast.makeText(myOutputListFragment.getActivity(), "some thing wrong...", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (i == 1) {
                    Toast.makeText(myOutputListFragment.getActivity(), "Ringtone set success!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (i == 2) {
                    Toast.makeText(myOutputListFragment.getActivity(), "Notification set success!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (i == 4) {
                    Toast.makeText(myOutputListFragment.getActivity(), "Alarm set success!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(myOutputListFragment.getActivity(), "Ringtone set success!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Queries MediaStore for entries whose _data path contains "<folderName>/<str>", newest first.
     * For str "TrimAudio" the LIKE pattern is "%<folderName>/TrimAudio%", which also matches
     * folders whose names only start with "TrimAudio". "EditVideo" and "addAudio" search the video
     * table; every other value searches the audio table. It also shows the found layout when rows
     * come back.
     */
    public List<AudioItem> queryAudioList(String str) {
        // Decides below how duration is read: from the MediaStore column on API 29 and later, or
        // by opening each file on older versions.
        int i2 = Build.VERSION.SDK_INT;
        ArrayList<AudioItem> arrayList = new ArrayList<>();
        if (!str.equals("EditVideo") && !str.equals("addAudio")) {
            Cursor cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data like?", new String[]{new StringBuilder("%").append(getResources().getString(R.string.folderName)).append("/").append(str).append("%").toString()}, "date_added DESC");
            try {
                // On an empty cursor moveToFirst returns false, but the do-while still runs once.
                // getLong then throws, the catch closes the cursor, and the list comes back empty.
                // An exception partway through keeps the rows already added.
                cursor.moveToFirst();
                do {
                    AudioItem audioItem = new AudioItem();
                    long j = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    // The content URI is built from the row id. It is used to read the duration on
                    // older devices and is kept on the item.
                    audioItem.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j);
                    audioItem.name = cursor.getString(cursor.getColumnIndex("_display_name"));
                    audioItem.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    audioItem.title = cursor.getString(cursor.getColumnIndex("title"));
                    if (i2 >= 29) {
                        // The duration column is a millisecond value read as a string; null
                        // becomes "", which the adapter treats as unknown and shows only size and
                        // type.
                        if (cursor.getString(cursor.getColumnIndex("duration")) != null) {
                            audioItem.duration = cursor.getString(cursor.getColumnIndex("duration"));
                        } else {
                            audioItem.duration = "";
                        }
                    } else {
                        // Opens each entry through its content URI to read METADATA_KEY_DURATION
                        // in milliseconds. This can be null, and the adapter then shows an empty
                        // detail line.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(getActivity(), audioItem.uri);
                        audioItem.duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        mediaMetadataRetriever.release();
                    }
                    // _size is read as a string, parsed to a long byte count and formatted by
                    // WaveUtils; a missing size becomes "".
                    if (cursor.getString(cursor.getColumnIndex("_size")) != null) {
                        audioItem.size = formatter.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndex("_size"))));
                    } else {
                        audioItem.size = "";
                    }
                    audioItem.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // The tool name is stored so the adapter can choose the video or audio icon.
                    audioItem.type = str;
                    arrayList.add(audioItem);
                } while (cursor.moveToNext());
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                cursor.close();
            }
        } else {
            // Mirrors the audio branch against the video table, so the item URIs point at video
            // entries.
            Cursor query = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data like?", new String[]{new StringBuilder("%").append(getResources().getString(R.string.folderName)).append("/").append(str).append("%").toString()}, "date_added DESC");
            try {
                query.moveToFirst();
                do {
                    AudioItem audioItem2 = new AudioItem();
                    long j2 = query.getLong(query.getColumnIndexOrThrow("_id"));
                    audioItem2.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j2);
                    audioItem2.name = query.getString(query.getColumnIndex("_display_name"));
                    audioItem2.mimeType = query.getString(query.getColumnIndex("mime_type"));
                    audioItem2.title = query.getString(query.getColumnIndex("title"));
                    if (i2 >= 29) {
                        if (query.getString(query.getColumnIndex("duration")) != null) {
                            audioItem2.duration = query.getString(query.getColumnIndex("duration"));
                        } else {
                            audioItem2.duration = "";
                        }
                    } else {
                        MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                        mediaMetadataRetriever2.setDataSource(getActivity(), audioItem2.uri);
                        audioItem2.duration = mediaMetadataRetriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        mediaMetadataRetriever2.release();
                    }
                    if (query.getString(query.getColumnIndex("_size")) != null) {
                        audioItem2.size = formatter.formatSize(Long.parseLong(query.getString(query.getColumnIndex("_size"))));
                    } else {
                        audioItem2.size = "";
                    }
                    audioItem2.path = query.getString(query.getColumnIndexOrThrow("_data"));
                    audioItem2.type = str;
                    arrayList.add(audioItem2);
                } while (query.moveToNext());
                query.close();
            } catch (Exception e) {
                e.printStackTrace();
                query.close();
            }
        }
        // This only ever switches to the "found" layout. onCreateView starts with "not found" showing, so an
        // empty list leaves that state in place.
        if (arrayList.size() > 0) {
            l_found.setVisibility(View.VISIBLE);
            l_not_found.setVisibility(View.GONE);
        }
        return arrayList;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Any exception in setup is swallowed and rootView is returned. If it fails before
        // rootView is assigned, null is returned and the fragment has no view.
        try {
            if (rootView == null) {
                View inflate = layoutInflater.inflate(R.layout.fragment_my_output_list, viewGroup, false);
                rootView = inflate;
                // Fills the @BindView fields, so it must run before l_found, l_not_found or
                // rv_home are used.
                this.unbinder = ButterKnife.bind(this, inflate);
                this.disposables = new CompositeDisposable();
                this.formatter = new WaveUtils();
                this.progressBar = rootView.findViewById(R.id.spin_kit);
                Wave spinKitDrawable = new Wave();
                this.progressBar.setIndeterminateDrawable(spinKitDrawable);
                // Starts in the not-found state; queryAudioList switches to found only when it
                // returns rows.
                this.l_found.setVisibility(View.GONE);
                this.l_not_found.setVisibility(View.VISIBLE);
                Bundle bundle2 = getArguments();
                // With no arguments bundle the type defaults to "addAudio", which lists videos. A
                // bundle without "Type" gives null, hashCode throws, and the catch returns the
                // view with no list.
                String string = bundle2 != null ? bundle2.getString("Type") : "addAudio";
                this.audioList = new ArrayList<>();
                // 65535 marks "no match", because the known types map to 0 through 20. An unknown
                // type such as "Foo" keeps this value and reaches the default branch.
                char c = 65535;
                // Switches on the hash first, then confirms with equals, so a different string
                // that shares a hash leaves c at the no-match value.
                switch (string.hashCode()) {
                    case -1785217676:
                        if (string.equals("CompressAudio")) {
                            c = 9;
                            break;
                        }
                        break;
                    case -1337331227:
                        if (string.equals("RecordAudio")) {
                            c = 20;
                            break;
                        }
                        break;
                    case -1263505483:
                        if (string.equals("addAudio")) {
                            c = 2;
                            break;
                        }
                        break;
                    case -1165141696:
                        if (string.equals("VideoToAudio")) {
                            c = 3;
                            break;
                        }
                        break;
                    case -1161958794:
                        if (string.equals("MonoToStereo")) {
                            c = 16;
                            break;
                        }
                        break;
                    case -1057263909:
                        if (string.equals("RepeatAudio")) {
                            c = 13;
                            break;
                        }
                        break;
                    case -797626430:
                        if (string.equals("SpeedEditorAudio")) {
                            c = 15;
                            break;
                        }
                        break;
                    case -722142369:
                        if (string.equals("RemovePartAudio")) {
                            c = 17;
                            break;
                        }
                        break;
                    case -371473203:
                        if (string.equals("VolumeBoostAudio")) {
                            c = 10;
                            break;
                        }
                        break;
                    case 64105012:
                        if (string.equals("ReverseAudio")) {
                            c = 14;
                            break;
                        }
                        break;
                    case 110269388:
                        if (string.equals("EditAudio")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 129305713:
                        if (string.equals("EditVideo")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 219154118:
                        if (string.equals("PitchChangeAudio")) {
                            c = 12;
                            break;
                        }
                        break;
                    case 606867818:
                        if (string.equals("MutePartAudio")) {
                            c = 18;
                            break;
                        }
                        break;
                    case 874694302:
                        if (string.equals("MergeAudio")) {
                            c = 6;
                            break;
                        }
                        break;
                    case 903576067:
                        if (string.equals("ConvertAudio")) {
                            c = 5;
                            break;
                        }
                        break;
                    case 1492360372:
                        if (string.equals("TrimAudio")) {
                            c = 4;
                            break;
                        }
                        break;
                    case 1500424962:
                        if (string.equals("BlankAudio")) {
                            c = 19;
                            break;
                        }
                        break;
                    case 1537039485:
                        if (string.equals("InsertAudio")) {
                            c = 8;
                            break;
                        }
                        break;
                    case 1625967868:
                        if (string.equals("SplitAudio")) {
                            c = 7;
                            break;
                        }
                        break;
                    case 1797844070:
                        if (string.equals("VoiceChangerAudio")) {
                            c = 11;
                            break;
                        }
                        break;
                }
                // Each known type queries its own folder, and any unrecognized type falls back to
                // "EditAudio".
                switch (c) {
                    case 0:
                        this.audioList.addAll(queryAudioList("EditAudio"));
                        break;
                    case 1:
                        this.audioList.addAll(queryAudioList("EditVideo"));
                        break;
                    case 2:
                        this.audioList.addAll(queryAudioList("addAudio"));
                        break;
                    case 3:
                        this.audioList.addAll(queryAudioList("VideoToAudio"));
                        break;
                    case 4:
                        this.audioList.addAll(queryAudioList("TrimAudio"));
                        break;
                    case 5:
                        this.audioList.addAll(queryAudioList("ConvertAudio"));
                        break;
                    case 6:
                        this.audioList.addAll(queryAudioList("MergeAudio"));
                        break;
                    case 7:
                        this.audioList.addAll(queryAudioList("SplitAudio"));
                        break;
                    case 8:
                        this.audioList.addAll(queryAudioList("InsertAudio"));
                        break;
                    case 9:
                        this.audioList.addAll(queryAudioList("CompressAudio"));
                        break;
                    case 10:
                        this.audioList.addAll(queryAudioList("VolumeBoostAudio"));
                        break;
                    case 11:
                        this.audioList.addAll(queryAudioList("VoiceChangerAudio"));
                        break;
                    case 12:
                        this.audioList.addAll(queryAudioList("PitchChangeAudio"));
                        break;
                    case 13:
                        this.audioList.addAll(queryAudioList("RepeatAudio"));
                        break;
                    case 14:
                        this.audioList.addAll(queryAudioList("ReverseAudio"));
                        break;
                    case 15:
                        this.audioList.addAll(queryAudioList("SpeedEditorAudio"));
                        break;
                    case 16:
                        this.audioList.addAll(queryAudioList("MonoToStereo"));
                        break;
                    case 17:
                        this.audioList.addAll(queryAudioList("RemovePartAudio"));
                        break;
                    case 18:
                        this.audioList.addAll(queryAudioList("MutePartAudio"));
                        break;
                    case 19:
                        this.audioList.addAll(queryAudioList("BlankAudio"));
                        break;
                    case 20:
                        this.audioList.addAll(queryAudioList("RecordAudio"));
                        break;
                    default:
                        this.audioList.addAll(queryAudioList("EditAudio"));
                        break;
                }
                // A one-column vertical grid, which lays rows out like a plain list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                // The non-short-circuit & evaluates both sides. The adapter and layout manager are
                // attached only when rows exist and rv_home was bound, so an empty result leaves
                // the not-found layout with no adapter.
                if (this.audioList.size() > 0 & (this.rv_home != null)) {
                    AudioAdapter audioAdapter = new AudioAdapter(this.audioList);
                    this.rv_home.setAdapter(audioAdapter);
                    this.rv_home.setLayoutManager(gridLayoutManager);
                }
            }
            return this.rootView;
        } catch (Exception unused) {
            return this.rootView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields must not be used
        // after this.
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        // RxJava disposes any later addition to a disposed CompositeDisposable at once; the
        // isDisposed check only avoids a second dispose call.
        CompositeDisposable loadTask = this.disposables;
        if (loadTask != null && !loadTask.isDisposed()) {
            this.disposables.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Registers file in MediaStore as a sound of type i and makes it the system default for that
     * type. It returns false only when the API 29 copy fails. The title is the base name plus the
     * current time in milliseconds, so "beat.mp3" at time 12345 gives title "beat 12345" and
     * display name "beat 12345.mp3". The timestamp keeps repeated calls from producing identical
     * names.
     */
    public final boolean insertAudioToMediaStore(File file, int i, String str, String str2) {
        String str3;
        // indexOf > 0 requires a dot after the first character, so a name like ".mp3" gets an
        // empty base and the title starts with a space.
        if (file.getName().indexOf(".") > 0) {
            str3 = file.getName().substring(0, file.getName().lastIndexOf("."));
        } else {
            str3 = "";
        }
        String str4 = new StringBuilder().append(str3).append(" ").append(new Date().getTime()).toString();
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", str4);
        contentValues.put("_display_name", str4 + str);
        contentValues.put("mime_type", str2);
        // All three flags are cleared first and then only the one matching i is set. For an i
        // other than 1, 2 or 4 every flag stays false.
        Boolean bool = Boolean.FALSE;
        contentValues.put("is_notification", bool);
        contentValues.put("is_alarm", bool);
        contentValues.put("is_music", bool);
        Boolean bool2 = Boolean.TRUE;
        if (1 == i) {
            contentValues.put("is_ringtone", bool2);
        } else if (2 == i) {
            contentValues.put("is_notification", bool2);
        } else if (4 == i) {
            contentValues.put("is_alarm", bool2);
        }
        // From Android 10 the file's bytes are copied into a new MediaStore entry.
        if (Build.VERSION.SDK_INT >= 29) {
            // The new entry starts empty. The whole file is then read into one byte array sized by
            // file.length() cast to int and written to it.
            Uri insert = getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            // try-with-resources closes the output stream. Any exception returns false before the
            // default sound is changed, and the inserted entry is left in place.
            try (OutputStream openOutputStream = getActivity().getContentResolver().openOutputStream(insert)) {
                byte[] bArr = new byte[((int) file.length())];
                try {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    bufferedInputStream.read(bArr, 0, bArr.length);
                    bufferedInputStream.close();
                    openOutputStream.write(bArr);
                    openOutputStream.close();
                    openOutputStream.flush();
                } catch (IOException unused) {
                    return false;
                }
            } catch (Exception unused2) {
                return false;
            }
            // Uses i directly as the RingtoneManager type. This needs WRITE_SETTINGS, which
            // setAsSystemSound checks on API 23 and later.
            RingtoneManager.setActualDefaultRingtoneUri(getActivity(), i, insert);
            return true;
        } else {
            // Before API 29 the entry points at the existing file through _data instead of copying
            // its bytes.
            contentValues.put("_data", file.getAbsolutePath());
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Removes any earlier rows for this same path, so the new row is the only one for the
            // file.
            getActivity().getContentResolver().delete(contentUriForPath, "_data=?", new String[]{file.getAbsolutePath()});
            // The URI returned by this insert becomes the default sound for type i.
            RingtoneManager.setActualDefaultRingtoneUri(getActivity(), i, getActivity().getContentResolver().insert(contentUriForPath, contentValues));
            getActivity().getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), contentValues);
            return true;
        }
    }

    /**
     * Looks up the row's views once so that onBindViewHolder can fill them without searching
     * again.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView durationView;
        public ImageView iconView;
        public ImageView moreButton;
        public ImageView playButton;

        public AudioViewHolder(View view) {
            super(view);
            LinearLayout linearLayout = view.findViewById(R.id.l_main);
            this.titleView = view.findViewById(R.id.tv_title);
            this.durationView = view.findViewById(R.id.tv_duration);
            this.iconView = view.findViewById(R.id.image);
            this.moreButton = view.findViewById(R.id.iv_more);
            this.playButton = view.findViewById(R.id.iv_play);
        }
    }

    /**
     * Uses the raw Adapter type, so onBindViewHolder casts to AudioViewHolder. That cast holds
     * because onCreateViewHolder builds only that class.
     */
    public class AudioAdapter extends RecyclerView.Adapter {
        /**
         * Gives code that holds only the adapter access to the enclosing fragment.
         */
        public final MyOutputListFragment fragment = MyOutputListFragment.this;
        public List<AudioItem> items;

        public AudioAdapter(List<AudioItem> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
            audioViewHolder.titleView.setText(this.items.get(i).name);
            try {
                // Builds the detail line in three cases: null duration gives an empty line, ""
                // gives "size - mime", and anything else gives "size - time - mime". For example,
                // duration "65000" is parsed to 65000 ms and passed to formatTime. A non-numeric
                // duration throws NumberFormatException and the catch blanks the line.
                if (this.items.get(i).duration == null) {
                    AudioViewHolder audioViewHolder2 = audioViewHolder;
                    audioViewHolder2.durationView.setText("");
                } else if (this.items.get(i).duration.equals("")) {
                    AudioViewHolder audioViewHolder3 = audioViewHolder;
                    audioViewHolder3.durationView.setText(this.items.get(i).size + " - " + this.items.get(i).mimeType);
                } else {
                    AudioViewHolder audioViewHolder4 = audioViewHolder;
                    audioViewHolder4.durationView.setText(this.items.get(i).size + " - " + formatter.formatTime(Long.parseLong(this.items.get(i).duration)) + " - " + this.items.get(i).mimeType);
                }
            } catch (Exception unused) {
                audioViewHolder.durationView.setText("");
            }
            // The video icon goes with exactly the two types that queryAudioList reads from the
            // video table.
            if (this.items.get(i).type.equals("EditVideo") || this.items.get(i).type.equals("addAudio")) {
                audioViewHolder.iconView.setImageResource(R.drawable.outline_videocam_black_48dp);
            } else {
                audioViewHolder.iconView.setImageResource(R.drawable.baseline_audiotrack_black_48dp);
            }
            // New listeners are created on every bind with this adapter and the position fixed at
            // bind time.
            audioViewHolder.moreButton.setOnClickListener(new MoreOptionsClickListener(this, i));
            audioViewHolder.playButton.setOnClickListener(new ItemClickListener(this, i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent is passed so the row gets its layout params; attachToRoot is false
            // because RecyclerView adds the row itself.
            return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_audio_output, viewGroup, false));
        }
    }
}
