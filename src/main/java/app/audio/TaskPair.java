package app.audio;

/**
 * Keeps a loader together with its callback, for the source built in AsyncLoader.
 */
public final class TaskPair {
    public final AsyncLoader loader;
    public final AsyncLoader.LoaderCallback callback;

    public TaskPair(AsyncLoader loader, AsyncLoader.LoaderCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }
}
