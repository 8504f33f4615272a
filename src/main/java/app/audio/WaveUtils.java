/*
 * Display helpers for the audio wave view. log joins its arguments and writes them only while
 * AudioWaveView.logEnabled is set, and formatSize and formatTime render bytes and milliseconds as
 * text.
 */
package app.audio;

import android.util.Log;

import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class WaveUtils {
    public void log(Object... strs) {
        if (AudioWaveView.logEnabled) {
            StringBuilder sb = new StringBuilder();
            for(Object obj : strs) {
                sb.append(obj != null ? obj.toString() : "null");
            }
            Log.e("AudioWaveViewLog", sb.toString());
        }
    }
    public  String formatSize(float size) {
        String m = null;
        if (size >= 1024f) {
            size /= 1024f;
            if (size >= 1024f) {
                size /= 1024f;
                m = " MB";
            }else{
                m = " KB";
            }
        }
        // Under 1024 no unit is added; 1536 becomes "1.5 KB" and 3145728 becomes "3.0 MB".
        StringBuilder sb = new StringBuilder(String.format("%.1f",size));
        // Commas mark thousands: "5000.0" has length 6, so one goes at index 1, giving "5,000.0".
        int i = sb.length()-5;
        while (i > 0) {
            sb.insert(i,',');
            i -= 3;
        }
        if (m != null) {
            sb.append(m);
        }
        return sb.toString();
    }
    public  String formatTime(long ms) {
        int h = (int) (ms / 3600000);
        long r = ms % 3600000;
        int m = (int) r / 60000;
        int s = (int) (r % 60000 / 1000);

        String hS = h > 0 ? h + ":" : "";
        String sS = s < 10 ? "0" + s : "" + s;
        String mS = m < 10 ? "0" + m : "" + m;
        // 3725000 ms gives "1:02:05"; hours show only when non-zero and are not padded.
        return hS + mS + ":" + sS;
    }


}
