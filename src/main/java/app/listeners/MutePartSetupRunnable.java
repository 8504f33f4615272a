/*
 * Sets up the mute screen's waveform view and then starts loading its wave data. run() wires the
 * view's anchors and touch callbacks to the activity's player, seek bar and message text, and then
 * creates and subscribes the loader. A range change pauses playback, seeks back to the start
 * second, and passes the new range in seconds to applyTrimRange and the message text. When loading
 * completes, a default range around the middle of the track is applied the same way and the
 * progress bar is hidden.
 */
package app.listeners;

import android.view.View;

import app.audio.AsyncLoader;
import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MutePartAudioActivity;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class MutePartSetupRunnable implements Runnable {

    public final MutePartAudioActivity activity;

    public MutePartSetupRunnable(MutePartAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.waveView.setAudioListener(activity);
        // CUT_OUT mode with the two cut anchors lets the user drag a range, and the message text
        // names that range as the part to mute.
        activity.waveView.setModeEdit(AudioWaveView.EditMode.CUT_OUT);
        activity.waveView.setLeftAnchor(activity.getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
        activity.waveView.setRightAnchor(activity.getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
        activity.waveView.setTextValuePullTogether(true);
        activity.waveView.setInteractedListener(new AudioWaveView.InteractedListener() {
            @Override
            public void onTouchDown(float touchProgress, boolean touchInBar) {
                activity.logger.log("Touch Down Progress: ", touchProgress, " - Touch In Bar: ", touchInBar);
                // A touch moves the progress only when the thumb is flexible and no edit mode is
                // set. While the mode set above stays CUT_OUT, this branch is skipped.
                if (activity.waveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE
                        && activity.waveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                    activity.waveView.updateProgress(touchProgress, true);
                }
            }

            @Override
            public void onStopFling(boolean byForce) {
                activity.logger.log("Stop Fling - ByForce: ", byForce);
            }

            @Override
            public void onTouchUp(float touchProgress, boolean touchInBar) {
                // A release outside the selected range is ignored. Inside it, both the wave
                // progress and the player move to the touch point, with the float truncated to int
                // for seekTo.
                if (touchProgress >= activity.waveView.getMinProgress() && touchProgress <= activity.waveView.getMaxProgress()) {
                    activity.waveView.setProgress(touchProgress);
                    activity.videoView.seekTo((int) touchProgress);
                    activity.logger.log("Touch Up Progress: ", touchProgress, " - Touch In Bar: ", touchInBar);
                }
            }

            @Override
            public void onTouchProgress(float touchProgress, boolean touchInBar) {
                activity.logger.log("TouchProgress: ", touchProgress);
            }

            @Override
            public void onInteractionEnd() {
            }

            @Override
            public void onFling(float progress, AudioWaveView.FlingInfo info) {
            }

            @Override
            public void onRangeChanging(float start, float end, AudioWaveView.AdjustMode mode) {
                activity.logger.log("RangeChanging: Range[", start, ",", end, "], AdjustMode:", mode);
                // Every range change stops playback: pending progress updates are cancelled, the
                // seek bar is reset, the player is moved to startSecond converted to milliseconds
                // and paused, and the play icon is shown.
                if (activity.videoView != null) {
                    activity.handler.removeCallbacks(activity.progressUpdater);
                    activity.seekBar.setProgress(0);
                    activity.videoView.seekTo(activity.startSecond * 1000);
                    activity.videoView.pause();
                    activity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
                activity.waveView.updateProgress(start, false);
                // Progress values are milliseconds, so dividing by 1000 passes seconds, e.g. 30500
                // becomes 30.5.
                MutePartAudioActivity.applyTrimRange(activity, start / 1000f, end / 1000f);
                activity.tv_msg.setText(activity.logger.formatTime((long) start) + " to " + activity.logger.formatTime((long) end) + " range of audio will be mute in audio");
            }

            @Override
            public void onStartFling() {
                activity.logger.log("OnStart Fling");
            }
        });

        activity.waveLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
            @Override
            public void onReady() {
            }

            @Override
            public void onComplete() {
                activity.logger.log("Loading complete");

                activity.waveView.updateProgress(0, false);

                // Preselect a range of a fifth of the track around its middle
                float startPos = (activity.videoView.getDuration() / 2) - (activity.videoView.getDuration() / 10);
                // With a duration of 100000 ms, the start is 50000 - 10000 = 40000 and the end is
                // 50000 + 10000 = 60000.
                float endPos = (activity.videoView.getDuration() / 2) + (activity.videoView.getDuration() / 10);

                // These bounds are the ones onTouchUp checks a release against.
                activity.waveView.setMinProgress(Math.round(startPos));
                activity.waveView.setMaxProgress(Math.round(endPos));

                activity.tv_msg.setText(activity.logger.formatTime((long) startPos) + " to " + activity.logger.formatTime((long) endPos) + " range of audio will be mute in audio");

                // Same playback reset as in onRangeChanging, so the range picked on load begins
                // with a paused player.
                if (activity.videoView != null) {
                    activity.handler.removeCallbacks(activity.progressUpdater);
                    activity.seekBar.setProgress(0);
                    activity.videoView.seekTo(activity.startSecond * 1000);
                    activity.videoView.pause();
                    activity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
                activity.waveView.updateProgress(startPos, false);
                MutePartAudioActivity.applyTrimRange(activity, startPos / 1000f, endPos / 1000f);

                // The progress bar is hidden only here on completion; onCancel leaves it as it is.
                activity.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoad() {
                // The background step loads the wave from the audio path.
                activity.waveView.setAudioPath(activity.audioPath);
            }

            @Override
            public void onCancel() {
            }
        });
        // Loading starts here, so the callbacks above must already be set on waveLoader.
        activity.waveLoader.subscribe();
    }
}
