package common.file.uri;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a MediaStore content uri into the file it stands for (its DATA column).
 */
public class FileUriResolver {

    public static File resolve(Context context, Uri uri) throws Exception {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        try {
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        } finally {
            cursor.close();
        }
    }
}
