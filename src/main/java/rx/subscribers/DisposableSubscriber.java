package rx.subscribers;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One instance accepts exactly one upstream subscription for its lifetime.
 */
public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
   public final AtomicReference<Subscription> upstream = new AtomicReference<>();

   /**
    * Only the first subscription is kept, and any later one is cancelled. A duplicate is reported
    * only when this subscriber was not already cancelled.
    */
   @Override
   public final void onSubscribe(Subscription subscription) {
      AtomicReference current = this.upstream;
      Class type = this.getClass();
      boolean accepted = false;
      if (!current.compareAndSet(null, subscription)) {
         subscription.cancel();
         if (current.get() != SubscriptionHelper.CANCELLED) {
            String name = type.getName();
            RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
         }
      } else {
         accepted = true;
      }

      if (accepted) {
         // Requests unbounded demand once the subscription is stored.
         this.upstream.get().request(Long.MAX_VALUE);
      }

   }

   @Override
   public final void dispose() {
      SubscriptionHelper.cancel(this.upstream);
   }

   /**
    * True once upstream holds the CANCELLED marker.
    */
   @Override
   public final boolean isDisposed() {
      return this.upstream.get() == SubscriptionHelper.CANCELLED;
   }
}
