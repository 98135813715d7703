/*
 * Drives ProcessAppLifecycleOwner.instance with a hand-built LifecycleRegistry and collects the
 * AppState values that its appStateEvents stream emits. The registry moves through RESUMED,
 * CREATED and DESTROYED, and the test expects exactly one state for each of these three steps.
 */
package telsanix.client.core.applifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import unnamed.AppState;

/**
 * The app's life events as a lifecycle (the process's, ProcessLifecycleOwner, in the app) hands
 * them to ProcessAppLifecycleOwner through its generated adapter.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ProcessAppLifecycleOwnerTest {

    @Test
    public void resumePauseAndDestroyBecomeForegroundBackgroundAndDestroyed() {
        List<AppState> states = new ArrayList<>();
        ProcessAppLifecycleOwner.instance.appStateEvents().subscribe(states::add);
        // The one-element array lets the owner lambda return a registry that does not exist yet,
        // because the registry's constructor needs the owner first.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        LifecycleRegistry registry = lifecycle[0] = new LifecycleRegistry(owner);
        registry.addObserver(ProcessAppLifecycleOwner.instance);
        // Going from INITIALIZED to RESUMED sends ON_CREATE, ON_START and ON_RESUME, and dropping
        // back to CREATED sends ON_PAUSE and ON_STOP. The expected list still holds only one
        // foreground state and one background state.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        registry.setCurrentState(Lifecycle.State.CREATED);
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(List.of(AppState.DidEnterForeground, AppState.DidEnterBackground, AppState.DidDestroy), states);
    }
}
