/*
 * Runnable that reports the current screen through service.d, or logs a failure when d is null.
 * After a successful send it calls service.G().
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenReportTask implements Runnable {
    public final x01 service;
    public final t01 event;

    public ScreenReportTask(x01 service, t01 event) {
        this.service = service;
        this.event = event;
    }

    public final void run() {
        ax0 d = this.service.d;
        if (d == null) {
            this.service.a().f.a("Failed to send current screen to service");
        } else {
            try {
                // A null event sends 0 and two nulls, together with the package name.
                if (this.event == null) {
                    d.X0(0L, null, null, this.service.a.a.getPackageName());
                } else {
                    t01 screen = this.event;
                    d.X0(screen.c, screen.a, screen.b, this.service.a.a.getPackageName());
                }

                // G runs only after a successful send; a RemoteException skips it and is logged
                // instead.
                this.service.G();
            } catch (RemoteException e) {
                this.service.a().f.b("Failed to send current screen to the service", e);
            }
        }
    }
}
