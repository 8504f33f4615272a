package music.musiceditor.audioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/**
 * The device's media library under Robolectric: a provider registered for MediaStore's authority
 * ("media") that keeps its rows in an in-memory SQLite table. Tests add rows for real files (made
 * with TestMedia); the app's MediaStore queries (selection, sort order, "limit" in the sort string or
 * the Bundle query args) read them back; openInputStream on a row's uri reads its file, and
 * openFile (openFileDescriptor) opens it too.
 * Rows of MediaStore.Audio.Media.EXTERNAL_CONTENT_URI and MediaStore.Video.Media.EXTERNAL_CONTENT_URI
 * are kept apart by the collection's path. Columns: _id, _display_name, title, mime_type, _size,
 * duration (ms), date_added (each added row newer than the last), _data (the file's path).
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;
    private long dateAdded = 1_600_000_000L;

    /** Registers a new, empty media library for this test. */
    public static FakeMediaStore install() {
        return Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY).get();
    }

    /** Adds a row for file to collection (e.g. MediaStore.Audio.Media.EXTERNAL_CONTENT_URI); returns the row's uri. */
    public Uri add(Uri collection, File file, String mimeType) {
        String name = file.getName();
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        v.put(MediaStore.MediaColumns.DURATION, Math.round(TestMedia.duration(file) * 1000));
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        Uri uri = insert(collection, v);
        // openInputStream reads the file directly: closing a ParcelFileDescriptor's stream needs
        // java.io opened to Robolectric (--add-opens), which the test JVM does not have. A file
        // that is gone falls through to openFile, which throws FileNotFoundException as a device does.
        shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return uri;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, collection TEXT, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, date_added INTEGER, _data TEXT)");
        return true;
    }

    /** The collection a uri names: its path without a trailing row id, e.g. "/external/audio/media". */
    private static String collection(Uri uri) {
        String path = uri.getPath();
        return uri.getLastPathSegment().matches("\\d+") ? path.substring(0, path.lastIndexOf('/')) : path;
    }

    private static String where(Uri uri, String selection) {
        String w = "collection = '" + collection(uri).replace("'", "''") + "'";
        if (uri.getLastPathSegment().matches("\\d+")) {
            w += " AND _id = " + uri.getLastPathSegment();
        }
        return selection == null || selection.isEmpty() ? w : w + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    /** The Bundle form the app uses from API 30: sort columns, direction and limit. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) {
            return query(uri, projection, null, null, null);
        }
        String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] columns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (columns != null) {
            boolean desc = args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, -1) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING;
            sort = String.join(desc ? " DESC, " : ", ", columns) + (desc ? " DESC" : "");
        }
        String limit = args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? String.valueOf(args.getInt(ContentResolver.QUERY_ARG_LIMIT)) : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        return db.query("files", projection, where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, sort, limit);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        v.put("collection", collection(uri));
        if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            v.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded++);
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, v));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Opens the row's file (its _data path) in the asked mode. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
