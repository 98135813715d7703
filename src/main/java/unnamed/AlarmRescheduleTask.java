/*
 * Singleton Runnable whose run only reads the static int field a of
 * AlarmManagerSchedulerBroadcastReceiver into a local and does nothing else.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmRescheduleTask implements Runnable {
    public static final AlarmRescheduleTask INSTANCE = new AlarmRescheduleTask();

    @Override // java.lang.Runnable
    public final void run() {
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
