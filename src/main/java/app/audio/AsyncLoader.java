package app.audio;

import e.a.i_2;

import java.util.Objects;

public class AsyncLoader {
    public e.a.l.b_2 disposable;
    public boolean completed;
    public LoaderCallback callback;
    public e.a.a_2 source;
    public e.a.b_2 observer;

    /**
     * The source is built from this loader and its callback. The observer forwards to the
     * callback.
     */
    public AsyncLoader(LoaderCallback callback) {
        this.callback = callback;
        TaskPair taskPair = new TaskPair(this, callback);
        source = new e.a.o.e.a.a_2(taskPair);
        observer = new e.a.b_2() {
            @Override
            public void b(Throwable e) {

            }
            @Override
            public void a() {
                // onComplete is skipped when the stored disposable's i() reports true.
                if (!disposable.i()) {
                    callback.onComplete();
                }
            }
            // Stores the handle that dispose needs. completed and onReady are set here, when this
            // callback runs, before any completion.
            @Override
            public void d(e.a.l.b_2 d) {
                disposable = d;
                completed = true;
                callback.onReady();
            }
        };
    }

    /**
     * The source runs on one scheduler and its results are observed on another.
     */
    public void subscribe() {
        e.a.a_2 source = this.source;
        i_2 workScheduler = e.a.p.a_2.b;
        Objects.requireNonNull(source);
        Objects.requireNonNull(workScheduler, "scheduler is null");
        i_2 resultScheduler = e.a.k.a.a_2.a();
        e.a.b_2 observer = this.observer;
        Objects.requireNonNull(observer, "s is null");
        try {
            e.a.o.e.a.b_2 downstream = new e.a.o.e.a.b_2(observer, resultScheduler);
            try {
                e.a.o.e.a.c_2 upstream = new e.a.o.e.a.c_2(downstream, source);
                downstream.d(upstream);
                e.a.l.b_2 scheduled = workScheduler.b(upstream);
                e.a.o.a.b_2.c(upstream.c, scheduled);
            } catch (NullPointerException e) {
                // A NullPointerException passes through unchanged. Any other Throwable is wrapped
                // in one with its cause kept.
                throw e;
            } catch (Throwable e) {
                d.f.a.g_2.v(e);
                d.f.a.g_2.q(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            d.f.a.g_2.v(e);
            d.f.a.g_2.q(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Needs the observer's d callback to have run first, or disposable is still null. onCancel is
     * called after disposing.
     */
    public void dispose() {
        disposable.f();
        if (callback != null) {
            callback.onCancel();
        }
    }

    public interface LoaderCallback {
        void onReady();

        void onComplete();

        void onCancel();

        void http();
    }
}
