/*
 * Holds an intent, an activity and a request code. When a() runs, it starts the intent for a
 * result from that activity, and it does nothing when the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends m40 {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStarter(Intent intent, Activity a, int requestCode) {
        super();
        this.intent = intent;
        this.activity = a;
        this.requestCode = requestCode;
    }

    @Override
    public final void a() {
        final Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
