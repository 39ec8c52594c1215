/*
 * Wraps a ThreadPoolExecutor so it serves as an ExecutorService that try-with-resources can close.
 * Every interface method forwards to the wrapped pool unchanged. Only close adds behaviour: it
 * shuts the pool down and blocks until the pool has terminated.
 */
package util.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ManagedExecutor implements ExecutorService, AutoCloseable {
   public final ThreadPoolExecutor executor;
   public static volatile int counter;

   @Override
   public void shutdown() {
      this.executor.shutdown();
   }

   @Override
   public List shutdownNow() {
      return this.executor.shutdownNow();
   }

   @Override
   public boolean isShutdown() {
      return this.executor.isShutdown();
   }

   @Override
   public boolean isTerminated() {
      return this.executor.isTerminated();
   }

   @Override
   public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.awaitTermination(timeout, unit);
   }

   @Override
   public Future submit(Callable task) {
      return this.executor.submit(task);
   }

   @Override
   public  Future submit(Runnable task, Object result) {
      return this.executor.submit(task, result);
   }

   @Override
   public Future submit(Runnable task) {
      return this.executor.submit(task);
   }

   @Override
   public List invokeAll(Collection tasks) throws InterruptedException {
      return this.executor.invokeAll(tasks);
   }

   @Override
   public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   @Override
   public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.executor.invokeAny(tasks);
   }

   @Override
   public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }

   @Override
   public void execute(Runnable command) {
      this.executor.execute(command);
   }

   @Override
   public String toString() {
      return this.executor.toString();
   }

   /**
    * The wrapper neither creates nor configures the pool, yet closing the wrapper shuts this pool
    * down, so anything else holding the pool loses it too.
    */
   public ManagedExecutor(ThreadPoolExecutor executor) {
      this.executor = executor;
   }

   public static final long shutdownTimeoutMs = TimeUnit.SECONDS.toMillis(10L);

   @Override
   public void close() {
      if ((Object) this == ForkJoinPool.commonPool()) {
         return;
      }

      // Waits until terminated; the first interrupt forces shutdownNow and is restored afterwards
      ThreadPoolExecutor executor = this.executor;
      // A pool that has already terminated makes close return without calling shutdown again.
      boolean terminated = executor.isTerminated();
      if (!terminated) {
         // This goes through the forwarding shutdown: new tasks are rejected, while queued and
         // running ones may finish.
         shutdown();
         boolean interrupted = false;
         while (!terminated) {
            try {
               // Waits in one-day slices and loops until termination, so close has no overall time
               // limit and blocks for as long as any task keeps running.
               terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
               if (!interrupted) {
                  // shutdownNow interrupts running workers and discards queued tasks; later
                  // interrupts are absorbed and the loop keeps waiting.
                  shutdownNow();
                  interrupted = true;
               }
            }
         }
         if (interrupted) {
            // Restoring the flag lets the caller's code still see that it was interrupted.
            Thread.currentThread().interrupt();
         }
      }
   }
}
