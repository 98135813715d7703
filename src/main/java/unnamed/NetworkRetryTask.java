/*
 * Runs one delivery attempt for an event. The event store is cleaned inside the guard's critical
 * section first. If a connected network is active the event is uploaded; otherwise a
 * ConnectionRunner runs in the critical section. A SynchronizationException from any of these
 * steps reschedules the event with the next attempt number, and onComplete runs in every case.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class NetworkRetryTask implements Runnable {
  public final Scheduler uploader;
  public final Event event;
  public final int attemptNumber;
  public final Runnable onComplete;

  public NetworkRetryTask(Scheduler uploader, Event event, int attemptNumber, Runnable onComplete) {
    this.uploader = uploader;
    this.event = event;
    this.attemptNumber = attemptNumber;
    this.onComplete = onComplete;
  }

  @Override
  public void run() {
    Scheduler uploader = this.uploader;
    Event event = this.event;
    int attemptNumber = this.attemptNumber;
    Runnable onComplete = this.onComplete;

    try {
      uploader.guard.runCriticalSection(uploader.eventStore::cleanUp);
      ConnectivityManager cm =
              (ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = cm.getActiveNetworkInfo();
      // No active network info counts as offline.
      boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected();

      if (!isNetworkAvailable) {
        uploader.guard.runCriticalSection(new ConnectionRunner(uploader, event, attemptNumber));
      } else {
        uploader.upload(event, attemptNumber);
      }
    } catch (SynchronizationException ex) {
      // For example, attempt 2 is rescheduled as attempt 3.
      uploader.workScheduler.schedule(event, attemptNumber + 1);
    } finally {
      onComplete.run();
    }
  }
}
