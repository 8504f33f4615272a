package rx.schedulers.support;

import common.util.files.FileUriResolver;
import reactive.core.Scheduler;
import reactive.core.internal.schedulers.ComputationScheduler;
import reactive.core.internal.schedulers.ImmediateScheduler;
import reactive.core.internal.schedulers.IoScheduler;
import reactive.core.internal.schedulers.NewThreadScheduler;
import reactive.core.internal.schedulers.SingleScheduler;

import java.util.concurrent.Callable;

/**
 * Each scheduler lives in a holder class, so it is built only when its holder is first used.
 */
public final class Schedulers {
   public static final Scheduler ioScheduler;
   public static final Scheduler computationScheduler;

   static {
      // The single and new-thread schedulers are initialized but not kept. Only io and computation
      // are stored here.
      FileUriResolver.initScheduler(new SingleSupplier());
      ioScheduler = FileUriResolver.initScheduler(new IoSupplier());
      computationScheduler = FileUriResolver.initScheduler(new ComputationSupplier());
      ImmediateScheduler immediate = ImmediateScheduler.INSTANCE;
      ImmediateScheduler immediateAgain = ImmediateScheduler.INSTANCE;
      FileUriResolver.initScheduler(new NewThreadSupplier());
   }

   /**
    * Each supplier is a raw Callable that returns its holder's singleton.
    */
   public static final class SingleSupplier implements Callable {
      @Override
      public Object call() {
         return SingleHolder.INSTANCE;
      }
   }

   public static final class IoSupplier implements Callable {
      @Override
      public Object call() {
         return IoHolder.INSTANCE;
      }
   }

   public static final class NewThreadSupplier implements Callable {
      @Override
      public Object call() {
         return NewThreadHolder.INSTANCE;
      }
   }

   public static final class ComputationSupplier implements Callable {
      @Override
      public Object call() {
         return ComputationHolder.INSTANCE;
      }
   }

   /**
    * The JVM loads a holder lazily, so scheduler creation waits until the matching call runs.
    */
   public static final class SingleHolder {
      public static final Scheduler INSTANCE = new SingleScheduler();
   }

   public static final class IoHolder {
      public static final Scheduler INSTANCE = new IoScheduler();
   }

   public static final class NewThreadHolder {
      public static final Scheduler INSTANCE = new NewThreadScheduler();
   }

   public static final class ComputationHolder {
      public static final Scheduler INSTANCE = new ComputationScheduler();
   }
}
