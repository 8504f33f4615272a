/*
 * Runs a LoaderCallback's onLoad off the main thread with RxJava and reports back on the Android
 * main thread. A TaskPair is the Completable's source: it calls onLoad and then completes. The
 * observer stores the Disposable and calls onReady on subscription, then forwards completion to
 * onComplete unless disposed. dispose needs the Disposable stored by subscribe, and then calls
 * onCancel.
 */
package app.audio;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AsyncLoader {
    public Disposable disposable;
    public boolean completed;
    public LoaderCallback callback;
    public Completable source;
    public CompletableObserver observer;

    public AsyncLoader(LoaderCallback callback) {
        this.callback = callback;
        TaskPair taskPair = new TaskPair(this, callback);
        source = Completable.create(taskPair);
        observer = new CompletableObserver() {
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {
                // onComplete is skipped when the stored disposable's isDisposed() reports true.
                if (!disposable.isDisposed()) {
                    callback.onComplete();
                }
            }
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                completed = true;
                callback.onReady();
            }
        };
    }

    public void subscribe() {
        // subscribeOn runs TaskPair's onLoad on an io thread, and observeOn moves completion to
        // the main thread.
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void dispose() {
        disposable.dispose();
        if (callback != null) {
            callback.onCancel();
        }
    }

    public interface LoaderCallback {
        void onReady();

        void onComplete();

        void onCancel();

        void onLoad();
    }
}
