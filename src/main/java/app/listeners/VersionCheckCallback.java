/*
 * Observes the app-version lookup shown on the output screen. Every terminal path hides the
 * progress bar; errors and empty results show a maintenance toast. When the first listed version
 * is newer than the one in resources, it shows a dialog that cannot be cancelled and leads to the
 * store page.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MyoutputActivity;
import music.musiceditor.audioeditor.other.ModelAppVersion;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VersionCheckCallback implements Observer<Object> {
    public final MyoutputActivity activity;

    public VersionCheckCallback(MyoutputActivity myoutputActivity) {
        this.activity = myoutputActivity;
    }

    @Override
    public void onComplete() {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable error) {
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "App is currently down for maintenance", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object result) {
        // Each result is cast to a raw List whose first element must be a ModelAppVersion.
        List list = (List) result;
        this.activity.progressBar.setVisibility(View.GONE);

        // A null or empty list is treated the same way as an error.
        if (list == null || list.size() == 0) {
            Toast.makeText(this.activity, "App is currently down for maintenance", Toast.LENGTH_SHORT).show();
            return;
        }
        // ask for an update when the server lists a newer version than the installed one
        int ver = Integer.parseInt(this.activity.getString(R.string.version));
        // Only the first entry is compared; for example, installed 5 against listed 6 shows the
        // dialog, while 6 against 6 does not.
        if (ver < ((ModelAppVersion) list.get(0)).getVersion()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("New version available");
            builder.setMessage("There is a new version available for download! Please update it to the latest version.");
            UpdateDialogListener listener = new UpdateDialogListener(this);
            builder.setPositiveButton("Update", listener);
            // Back presses and outside touches do not close it, so Update is the only way out.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription handle is handed to the activity's disposables.
        this.activity.disposables.add(disposable);
    }
}
