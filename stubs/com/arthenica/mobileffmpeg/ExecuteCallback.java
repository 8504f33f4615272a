// Small stand-in for the unserved library mobile-ffmpeg 4.4 (com.arthenica.mobileffmpeg),
// written from the app's calls.
package com.arthenica.mobileffmpeg;

/** Told on the main thread when an asynchronous execution ends (0 = success, 255 = cancelled). */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
