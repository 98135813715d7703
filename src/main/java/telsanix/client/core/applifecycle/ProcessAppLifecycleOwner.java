package telsanix.client.core.applifecycle;

import unnamed.AppLifecycleSource;
import unnamed.AppState;
import unnamed.eg;
import unnamed.fg;
import unnamed.rf;
import unnamed.u32;
import unnamed.vf;
import unnamed.y12;

public final class ProcessAppLifecycleOwner implements AppLifecycleSource, vf {
    private ProcessAppLifecycleOwner() {
    }

    public static final u32<AppState> lifecycleEvents;
    @Override public y12<AppState> appStateEvents() {return lifecycleEvents;}

    public static final ProcessAppLifecycleOwner instance = new ProcessAppLifecycleOwner();

    static {
        u32<AppState> subject = new u32<>();
        lifecycleEvents = subject;
        fg owner = fg.o;
        owner.l.a(instance);
    }

    /**
     * Handlers map destroy to DidDestroy, pause to DidEnterBackground and resume to
     * DidEnterForeground.
     */
    @eg(rf.a.ON_DESTROY)
    public final void onDestroy() {
        lifecycleEvents.d(AppState.DidDestroy);
    }
    @eg(rf.a.ON_PAUSE)
    public final void onPause() {
        lifecycleEvents.d(AppState.DidEnterBackground);
    }
    @eg(rf.a.ON_RESUME)
    public final void onResume() {
        lifecycleEvents.d(AppState.DidEnterForeground);
    }
}
