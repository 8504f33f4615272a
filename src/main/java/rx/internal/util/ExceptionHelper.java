package rx.internal.util;

public final class ExceptionHelper {
   /**
    * This single shared instance is compared by identity, so callers must use this field and not a
    * new TerminatedThrowable.
    */
   public static final Throwable terminated = new ExceptionHelper.TerminatedThrowable();

   /**
    * Errors are rethrown. Runtime exceptions are returned as they are, and checked ones are
    * wrapped in a RuntimeException.
    */
   public static RuntimeException wrapOrThrow(Throwable error) {
      if (!(error instanceof Error)) {
         return error instanceof RuntimeException ? (RuntimeException)error : new RuntimeException(error);
      } else {
         throw (Error)error;
      }
   }

   public static final class TerminatedThrowable extends Throwable {
      @Override
      public Throwable fillInStackTrace() {
         return this;
      }

      public TerminatedThrowable() {
         super("No further exceptions");
      }
   }
}
