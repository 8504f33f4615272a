/*
 * Runs Task objects on a shared thread pool, either at once or after their delay. schedule holds a
 * tagged task back while the queue has a submitted task with the same tag, and the held task then
 * waits in the queue. When a task finishes, dequeue removes it and schedules the earliest waiting
 * task with its tag. The queue and this hand-off are guarded by the TaskScheduler class lock,
 * which schedule and dequeue share.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskScheduler {
    public static final Executor pool;
    /**
     * Where schedule sends tasks; it starts as pool and may be replaced, but a delayed task then
     * needs a ScheduledExecutorService or schedule throws.
     */
    public static Executor executor;
    /**
     * Submitted tasks that have an id or tag, plus tagged tasks waiting their turn, in insertion
     * order; use it only under the class lock.
     */
    public static final List<Task> queue;
    public static final ThreadLocal<String> threadTag;

    static {
        pool = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());
        threadTag = new ThreadLocal<String>();
        queue = new ArrayList<Task>();
        TaskScheduler.executor = TaskScheduler.pool;
    }

    public static synchronized void schedule(final Task task) {
        final String tag = task.tag;
        submit: {
            if (tag != null) {
                final Iterator<Task> iterator = TaskScheduler.queue.iterator();
                boolean running = false;
                while (iterator.hasNext()) {
                    final Task other = iterator.next();
                    if (other.submitted && tag.equals(other.tag)) {
                        running = true;
                        break;
                    }
                }
                // a task with the same tag is already submitted, this one only waits in the queue
                if (running) {
                    break submit;
                }
            }
            task.submitted = true;
            if (task.delay > 0L) {
                final Executor executor = TaskScheduler.executor;
                if (!(executor instanceof ScheduledExecutorService)) {
                    throw new IllegalArgumentException("The executor set does not support scheduling");
                }
                ((ScheduledExecutorService) executor).schedule(task, task.delay, TimeUnit.MILLISECONDS);
            } else {
                final Executor executor2 = TaskScheduler.executor;
                if (executor2 instanceof ExecutorService) {
                    ((ExecutorService) executor2).submit(task);
                } else {
                    executor2.execute(task);
                }
            }
        }
        // A task whose run has begun is not added: when an executor runs it on the calling thread,
        // dequeue has already finished, so an entry added now would never be removed.
        if ((task.id != null || task.tag != null) && !task.started.get()) {
            TaskScheduler.queue.add(task);
        }
    }

    public abstract static class Task implements Runnable
    {
        public boolean submitted;
        /**
         * Set by the first run call; any later call returns at once, so a task runs at most once.
         */
        public AtomicBoolean started;
        public String id;
        public long delay;
        public String tag;
        public long targetTime;

        {
            this.started = new AtomicBoolean();
        }

        /**
         * An empty id or tag is stored as null, the same as none, and a delay of zero or less
         * leaves delay and targetTime at 0.
         */
        public Task(String id, long delay, String tag) {
            if (!"".equals(id)) {
                this.id = id;
            }
            if (delay > 0L) {
                this.delay = delay;
                targetTime = System.currentTimeMillis() + delay;
            }
            if (!"".equals(tag)) {
                this.tag = tag;
            }
        }

        public final void dequeue() {
            if (this.id == null) {
                if (this.tag == null) {
                    return;
                }
            }
            TaskScheduler.threadTag.set(null);
            synchronized (TaskScheduler.class) {
                TaskScheduler.queue.remove(this);
                if (this.tag != null) {
                    final int size = TaskScheduler.queue.size();
                    Task next = null;
                    for (int i = 0; i < size; i++) {
                        if (this.tag.equals(TaskScheduler.queue.get(i).tag)) {
                            next = TaskScheduler.queue.remove(i);
                            break;
                        }
                    }
                    // start the next waiting task with the same tag
                    if (next != null) {
                        if (next.delay != 0L) {
                            // The next task waits only for what remains of this task's target: a
                            // target 500 ms after creation, checked 200 ms after creation, gives
                            // 300, and a past or zero target gives 0.
                            next.delay = Math.max(0L, this.targetTime - System.currentTimeMillis());
                        }
                        schedule(next);
                    }
                }
            }
        }

        public abstract void doWork();

        @Override
        public void run() {
            if (started.getAndSet(true)) {
                return;
            }
            try {
                TaskScheduler.threadTag.set(this.tag);
                doWork();
            }
            finally {
                // Done in finally, so a doWork that throws still hands the tag on to the next
                // waiting task.
                this.dequeue();
            }
        }
    }
}
