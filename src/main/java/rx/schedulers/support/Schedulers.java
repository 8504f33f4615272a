package rx.schedulers.support;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;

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
      RxJavaPlugins.initSingleScheduler(new SingleSupplier());
      ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());
      computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
      TrampolineScheduler immediate = TrampolineScheduler.instance();
      TrampolineScheduler immediateAgain = TrampolineScheduler.instance();
      RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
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
