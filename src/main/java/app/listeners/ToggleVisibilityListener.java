/*
 * Toggles the selection of one video in the multi-select grid. Each click flips the item's
 * selected flag and shows either the selected or the deselected icon to match.
 */
package app.listeners;

import android.view.View;

import app.audio.AudioItem;
import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;

public class ToggleVisibilityListener implements View.OnClickListener {


    public final AudioItem toggleState;
    public final SelectMultipleVideoActivity.VideoAdapter.VideoViewHolder views;

    /**
     * The adapter argument is not stored; only the item and the holder's views are kept.
     */
    public ToggleVisibilityListener(SelectMultipleVideoActivity.VideoAdapter videoAdapter, AudioItem audioItem, SelectMultipleVideoActivity.VideoAdapter.VideoViewHolder videoViewHolder) {
        this.toggleState = audioItem;
        this.views = videoViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The assignment returns the flipped value, so a false flag becomes true and shows the
        // selected icon.
        boolean updated = (this.toggleState.selected = !this.toggleState.selected);
        if (updated) {
            this.views.selectedIcon.setVisibility(View.VISIBLE);
            this.views.deselectedIcon.setVisibility(View.GONE);
            return;
        }

        this.views.selectedIcon.setVisibility(View.GONE);
        this.views.deselectedIcon.setVisibility(View.VISIBLE);
    }
}
