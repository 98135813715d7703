/*
 * Turns process-wide lifecycle events into an RxJava stream of AppState values. The static
 * initializer creates the subject and then registers the single instance with
 * ProcessLifecycleOwner, so observation starts when the class is first loaded. ON_RESUME, ON_PAUSE
 * and ON_DESTROY map to DidEnterForeground, DidEnterBackground and DidDestroy.
 */
package telsanix.client.core.applifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import unnamed.AppLifecycleSource;
import unnamed.AppState;

public final class ProcessAppLifecycleOwner implements AppLifecycleSource, LifecycleObserver {
    private ProcessAppLifecycleOwner() {
    }

    /**
     * A PublishSubject replays nothing, so a late subscriber does not learn the current foreground
     * state.
     */
    public static final PublishSubject<AppState> lifecycleEvents;
    @Override public Observable<AppState> appStateEvents() {return lifecycleEvents;}

    public static final ProcessAppLifecycleOwner instance = new ProcessAppLifecycleOwner();

    static {
        PublishSubject<AppState> subject = PublishSubject.create();
        lifecycleEvents = subject;
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // instance is declared above this block, so it is already built when it is added as the
        // observer.
        owner.getLifecycle().addObserver(instance);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        lifecycleEvents.onNext(AppState.DidDestroy);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        lifecycleEvents.onNext(AppState.DidEnterBackground);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        lifecycleEvents.onNext(AppState.DidEnterForeground);
    }
}
