/*
 * Static helpers that turn short repeated sequences into one call. They build time and label
 * strings, move a player or seek bar by seconds converted to milliseconds, bump a stored counter,
 * pick spinner entries and views, inflate layouts and start an activity with string extras. None
 * of them keep state, and each works only on the objects passed in. The StringBuilder helpers
 * return the builder's whole text, so text appended earlier stays in the result.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.VideoView;

import com.hariofspades.incdeclibrary.IncDecImageButton;

import java.util.ArrayList;
import java.util.Locale;

import app.audio.WaveUtils;

/**
 * Small shared helpers (build-time outlines of repeated code), one static method each.
 */
public class Bundles {

    /** H1: seeks the player to the trim start and returns an empty builder. */
    public static StringBuilder seekAndNewBuilder(int seconds, int msPerSecond, VideoView player) {
        // Seconds become milliseconds by multiplying, so 12 s at 1000 ms per second seeks to
        // 12000.
        player.seekTo(seconds * msPerSecond);
        return new StringBuilder();
    }

    /** H2 */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        // The whole builder text is returned, not just the new part, and the builder keeps it, so
        // a later call on the same builder extends this string.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** H3 */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        // Works like the int overload; a null value appends the text "null".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** H4 */
    public static StringBuilder newBuilder(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }

    /** H5 */
    public static String formatProgress(WaveUtils fmt, int ms, StringBuilder sb, String suffix) {
        // The result includes anything the builder already held, such as a prefix added by
        // newBuilder.
        sb.append(fmt.formatTime(ms));
        sb.append(suffix);
        return sb.toString();
    }

    /** H6: the seek bar counts ms from the trim start. */
    public static void setRelativeProgress(int startSeconds, int msPerSecond, int positionMs, SeekBar bar) {
        // With a start of 10 s at 1000 ms per second and a position of 12500 ms, the progress is
        // 2500; a position before the start gives a negative value.
        bar.setProgress(positionMs - startSeconds * msPerSecond);
    }

    /** H7: buttons hold time as minutes.seconds in a float. */
    public static void setFormattedValue(Locale locale, String format, Object[] args, IncDecImageButton button) {
        // The formatted text must parse as a float, so "%d.%02d" with 2 and 30 gives 2.3; a locale
        // that writes a comma decimal makes parseFloat throw NumberFormatException.
        button.setFloatNumber(Float.parseFloat(String.format(locale, format, args)));
    }

    /** H8 */
    public static void incrementInt(SharedPreferences prefs, String readKey, int defValue, int delta, SharedPreferences.Editor editor, String writeKey) {
        // The read key and write key may differ; with 3 stored under the read key and a delta of
        // 1, 4 is written. apply() saves asynchronously.
        editor.putInt(writeKey, prefs.getInt(readKey, defValue) + delta);
        editor.apply();
    }

    /** H9 */
    public static View setSelectionAndFind(String text, EditText field, View root, int id) {
        // Puts the cursor after the last character; text must be no longer than the field's
        // content, or setSelection throws IndexOutOfBoundsException.
        field.setSelection(text.length());
        return root.findViewById(id);
    }

    /** H10 */
    public static <T> View selectAndFind(ArrayAdapter<T> adapter, T value, Spinner spinner, Dialog dialog, int id) {
        // getPosition finds the value by equals among the adapter's items.
        spinner.setSelection(adapter.getPosition(value));
        return dialog.findViewById(id);
    }

    /** H11 */
    public static ArrayList<String> listOf(String a, String b, String c, String d, String e) {
        // The list keeps the argument order, a to e.
        ArrayList<String> list = new ArrayList<>();
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
        list.add(e);
        return list;
    }

    /** H12 */
    public static void addAll(ArrayList<String> list, String a, String b, String c, String d) {
        // The four strings go after any entries the list already holds.
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /** H13 */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The parent's context supplies the inflater, so the view takes that context's theme; root
        // and attachToRoot pass straight through.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** H14 */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** H15 */
    public static Bundle createExtra(Context context, String key, String value) {
        // Returns the same one-entry bundle that bundleOf builds.
        return bundleOf(key, value);
    }

    /** H16 */
    public static void launch(Context context, Class<?> target, Bundle extras) {
        // The extras are copied into the intent before the activity starts.
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /** H17 */
    public static String concat(String a, String b) {
        // A null argument is written as "null".
        return a + b;
    }
}
