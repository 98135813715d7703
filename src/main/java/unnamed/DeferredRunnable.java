/*
 * Runnable that first prepares its job. On the main thread it reposts itself to the job's handler;
 * off it, it runs the owner only if a schedule was pending.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
   public final DelayedPostTask owner;
   public final Initializable2 job;

   public DeferredRunnable(DelayedPostTask owner, Initializable2 job) {
      this.owner = owner;
      this.job = job;
   }

   @Override
   public final void run() {
      this.job.prepare();
      if (ThreadUtil.isMainThread()) {
         this.job.getHandler().post(this);
      } else {
         boolean scheduled;
         if (this.owner.scheduledTime != 0L) {
            scheduled = true;
         } else {
            scheduled = false;
         }

         // scheduledTime is cleared before the owner runs, so a second pass without a new schedule
         // does nothing.
         this.owner.scheduledTime = 0L;
         if (scheduled) {
            this.owner.run();
         }
      }

   }
}
