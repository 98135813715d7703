/*
 * Back-press task bound to one activity: on back press it reports that activity, wrapped in a
 * ValueWrapper, as destroyed to the outer client's lifecycle listener, passing token along.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBackPressedCallback extends LifecycleClient.Task {
    public final LifecycleClient.ComponentHolder holder;
    public final Activity activity;

    public ActivityBackPressedCallback(LifecycleClient.ComponentHolder holder, Activity activity) {
        // Binds the task to the holder's outer client instance.
        holder.this$0.super(true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onBackPressed() {
        ActivityEventListener lifecycle = holder.this$0.lifecycle;
        Activity activity = this.activity;
        lifecycle.onActivityDestroyed(new ValueWrapper<>(activity), token);
    }
}
