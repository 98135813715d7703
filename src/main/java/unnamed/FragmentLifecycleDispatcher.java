/*
 * Fans each fragment lifecycle event out in two steps: if fragmentManager.q is set, the same event
 * goes first to the dispatcher at q.I().m with the flag forced to true, and then the local
 * callbacks list is walked. The extra argument of each event (bundle, context or view) is only
 * passed on, never read here. Because the forwarded flag is always true, that dispatcher's loop
 * takes its non-throwing branch, while the local loop's branch depends on the caller's flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycleDispatcher {
    /**
     * Copy-on-write, so a dispatch iterates a snapshot and callbacks added or removed during it do
     * not raise ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    public final FragmentManager2 fragmentManager;

    public FragmentLifecycleDispatcher(FragmentManager2 fragmentManager2) {
        this.fragmentManager = fragmentManager2;
    }

    /**
     * Declares no members; the dispatch loops only null-check entries through getClass().
     */
    public static final class Callback {
    }

    public void dispatchPreAttached(Fragment fragment, Bundle bundle, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchPreAttached(fragment, bundle, true);
        }
        // With z false, any registered callback ends in throw null, a NullPointerException; with z
        // true each entry is only null-checked, so an empty list never throws.
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Same two-step pattern as dispatchPreAttached; the Context goes unchanged to q.I().m and is
     * ignored locally.
     */
    public void dispatchAttached(Fragment fragment, Context context, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchAttached(fragment, context, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Forwards the Bundle to q.I().m, then runs the local loop, which throws on any callback when
     * z is false.
     */
    public void dispatchPreCreated(Fragment fragment, Bundle bundle, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchPreCreated(fragment, bundle, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Carries only the fragment and flag; with q null the event reaches the local callbacks alone.
     */
    public void dispatchCreated(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchCreated(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Forwarded with true regardless of z, so only this dispatcher's z can make the local loop
     * throw.
     */
    public void dispatchActivityCreated(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchActivityCreated(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Dispatches the view event without the view itself; dispatchViewCreatedWithState is the
     * variant that also passes view and bundle.
     */
    public void dispatchViewCreated(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchViewCreated(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Forwards the Context unchanged; an empty callbacks list makes z irrelevant here.
     */
    public void dispatchStarted(Fragment fragment, Context context, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchStarted(fragment, context, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * The Bundle is forwarded as given, even if null; nothing here reads it.
     */
    public void dispatchResumed(Fragment fragment, Bundle bundle, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchResumed(fragment, bundle, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Same order as the others: the dispatcher at q.I().m first, then local callbacks.
     */
    public void dispatchPaused(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchPaused(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Takes a Bundle like dispatchResumed and forwards it untouched.
     */
    public void dispatchStopped(Fragment fragment, Bundle bundle, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchStopped(fragment, bundle, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * No Bundle parameter here; only the fragment and the forced true flag are forwarded.
     */
    public void dispatchSaveInstanceState(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchSaveInstanceState(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Mirrors dispatchViewCreated: fragment and flag only, forwarded before the local loop.
     */
    public void dispatchViewDestroyed(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchViewDestroyed(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * The only dispatch that passes both the View and the Bundle on to q.I().m.
     */
    public void dispatchViewCreatedWithState(Fragment fragment, View view, Bundle bundle, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchViewCreatedWithState(fragment, view, bundle, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }

    /**
     * Forwarded first like every other event; the local loop then null-checks or throws depending
     * on z.
     */
    public void dispatchDestroyed(Fragment fragment, boolean z) {
        Fragment fragment2 = this.fragmentManager.q;
        if (fragment2 != null) {
            fragment2.I().m.dispatchDestroyed(fragment, true);
        }
        for (Callback callback : this.callbacks) {
            if (!z) {
                callback.getClass();
                throw null;
            }
            callback.getClass();
        }
    }
}
