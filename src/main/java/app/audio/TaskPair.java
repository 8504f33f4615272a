package app.audio;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Keeps a loader together with its callback, for the source built in AsyncLoader.
 */
public final class TaskPair implements CompletableOnSubscribe {
    public final AsyncLoader loader;
    public final AsyncLoader.LoaderCallback callback;

    public TaskPair(AsyncLoader loader, AsyncLoader.LoaderCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /** Runs the callback's worker method on the subscribing (io) thread, then completes. */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        callback.onLoad();
        emitter.onComplete();
    }
}
