/*
 * Runnable that stores the given flag in field A of target.a, logs two checks against values read
 * before and after that write, then calls target.M().
 */
package unnamed;

public final class DataCollectionTask implements Runnable {
    public final boolean enabled;
    public final EventTarget target;

    public DataCollectionTask(EventTarget target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Both values are read before A is written, so the checks below compare the old state with
        // the new one.
        boolean currentStatus = this.target.a.f();
        boolean defaultStatus = this.target.a.e();
        this.target.a.A = this.enabled;
        if (defaultStatus == this.enabled) {
            this.target.a.a().n.b("Default data collection state already set to", Boolean.valueOf(this.enabled));
        }
        // This log fires when f() is unchanged by the write or when f() and e() now disagree.
        if (this.target.a.f() == currentStatus || this.target.a.f() != this.target.a.e()) {
            this.target.a.a().k.c("Default data collection is different than actual status", Boolean.valueOf(this.enabled), Boolean.valueOf(currentStatus));
        }
        this.target.M();
    }
}
