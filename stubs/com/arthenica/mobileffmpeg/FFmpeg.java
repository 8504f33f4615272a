// Small stand-in for the unserved library mobile-ffmpeg 4.4 (com.arthenica.mobileffmpeg),
// written from the app's calls: it runs Debian's `ffmpeg` program (on PATH) with the given arguments.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    private static final String TAG = "mobile-ffmpeg";
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Set<Process> running = new HashSet<>();
    private static final Set<Process> cancelled = new HashSet<>();

    private FFmpeg() {
    }

    /** Runs ffmpeg with these arguments off the main thread; the callback gets the exit code on the main thread. */
    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIdCounter.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(arguments);
                if (executeCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            executeCallback.apply(executionId, returnCode);
                        }
                    });
                }
            }
        });
        return executionId;
    }

    /** Runs ffmpeg with these arguments and waits for it; returns its exit code (255 when cancelled). */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            Log.e(TAG, "Cannot start ffmpeg", e);
            return 1;
        }
        synchronized (running) {
            running.add(process);
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Log.d(TAG, line);
            }
        } catch (IOException ignored) {
            // the output ends when the process is destroyed
        }
        int returnCode;
        try {
            returnCode = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            returnCode = RETURN_CODE_CANCEL;
        }
        synchronized (running) {
            running.remove(process);
            if (cancelled.remove(process)) {
                returnCode = RETURN_CODE_CANCEL;
            }
        }
        return returnCode;
    }

    /** Stops every running execution; their callbacks get 255. */
    public static void cancel() {
        synchronized (running) {
            for (Process process : running) {
                cancelled.add(process);
                process.destroy();
            }
        }
    }
}
