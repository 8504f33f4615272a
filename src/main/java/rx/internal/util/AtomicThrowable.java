package rx.internal.util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Once terminate has run, the shared marker stays stored and no further error can replace it.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {
   public Throwable terminate() {
      Throwable terminated = ExceptionHelper.terminated;
      Throwable ex = this.get();
      Throwable t = ExceptionHelper.terminated;
      // The first call swaps in the marker and returns the stored error. Later calls return the
      // marker itself.
      return ex != t ? this.getAndSet(t) : ex;
   }
}
