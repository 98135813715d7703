/*
 * Holds a map delegate that is created lazily and runs queued work once it exists. createMap
 * either hands an existing delegate straight to the caller, or queues the listener, merges any
 * given Bundle into savedState and asks the maps creator for a new delegate. A new delegate goes
 * to the DelegateCreatedHandler, and every PendingMapCallback queued before it existed is then
 * passed on and the queue cleared. prunePendingListeners trims queued listeners from the tail by
 * state. showErrorMessage builds a fallback view for when Play services cannot be used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.LinkedList;

public abstract class AbstractMapLifecycle<T extends MapLifecycleDelegate> {
    /**
     * Null until a delegate has been created; once it is set, createMap serves each listener
     * directly without queueing.
     */
    public T delegate;
    public final DelegateCreatedListener<T> delegateCreator = new DelegateCreatedHandler(this);
    /**
     * Listeners waiting for the delegate, in arrival order; createMap creates this list on first
     * use and prunePendingListeners trims it from the tail.
     */
    public LinkedList<OnDelegateReadyListener> pendingListeners;
    /**
     * Accumulated state from every Bundle passed to createMap; keys from later bundles overwrite
     * earlier ones.
     */
    public Bundle savedState;

    public interface OnDelegateReadyListener {
        int getState();

        void onReady(MapLifecycleDelegate delegate);
    }

    /**
     * Builds the error UI inside frameLayout: a vertical LinearLayout with the message for the
     * current availability code, plus a button only when a resolution Intent exists for that code.
     * The button text is looked up either way but used only then.
     */
    public static void showErrorMessage(FrameLayout frameLayout) {
        Object monitor = PlayServicesAvailability.monitor;
        PlayServicesAvailability availability = PlayServicesAvailability.instance;
        Context context = frameLayout.getContext();
        int errorCode = availability.checkAvailability(context);
        String message = ErrorMessages.getMessage(context, errorCode);
        String buttonText = ErrorMessages.getButtonText(context, errorCode);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        // 1 is LinearLayout.VERTICAL and -2 below is WRAP_CONTENT, so the message sits above the
        // button and both keep their natural size.
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearLayout.addView(textView);
        Intent intent = availability.getResolutionIntent(context, errorCode, null);
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new ResolutionClickListener(context, intent));
        }
    }

    /**
     * An existing delegate goes to the listener at once; otherwise the listener is queued and
     * creation is attempted, so the listener stays queued until the creation path serves it.
     */
    public final void createMap(Bundle bundle, OnDelegateReadyListener onDelegateReadyListener) {
        T readyDelegate = this.delegate;
        if (readyDelegate != null) {
            onDelegateReadyListener.onReady(readyDelegate);
            return;
        }
        if (this.pendingListeners == null) {
            this.pendingListeners = new LinkedList<>();
        }
        this.pendingListeners.add(onDelegateReadyListener);
        // A null bundle leaves savedState untouched; the first bundle is cloned so later putAll
        // calls do not write into the caller's bundle.
        if (bundle != null) {
            Bundle bundle2 = this.savedState;
            if (bundle2 == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        DelegateCreatedListener<T> creator = this.delegateCreator;
        MapView.b lifecycle = (MapView.b) this;
        lifecycle.g = (DelegateCreatedListener<MapView.a>) (DelegateCreatedListener) creator;
        // Creation is attempted only when a creator exists and a is still null, so calls after a
        // successful creation do not build a second delegate.
        if (creator != null && lifecycle.a == null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // MapsLoader is initialized with the context before a creator is requested for
                // that context.
                MapsLoader.initialize(lifecycle.f);
                MapsCreator mapsCreator = MapsCreatorProvider.getCreator(lifecycle.f);
                Context context = lifecycle.f;
                MapViewDelegateRemote mapViewDelegate = mapsCreator.newMapViewDelegate(new WrappedObject<>(context), lifecycle.h);
                // A null result from newMapViewDelegate leaves every listener and callback queued.
                if (mapViewDelegate != null) {
                    DelegateCreatedListener<MapView.a> listener = lifecycle.g;
                    MapView.a created = new MapView.a(lifecycle.e, mapViewDelegate);
                    ((DelegateCreatedHandler) listener).onDelegateCreated(created);
                    // Callbacks queued before the delegate existed are passed to a.a in order, and
                    // the queue is then cleared so none is passed twice.
                    for (PendingMapCallback callback : lifecycle.i) {
                        lifecycle.a.a(callback);
                    }
                    lifecycle.i.clear();
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }
        }
    }

    /**
     * Pops listeners from the tail while the last one's state is at least i, stopping at the first
     * lower one. For example, states 1, 3, 5 with i = 3 leave only 1. The list must already exist,
     * which createMap ensures.
     */
    public final void prunePendingListeners(int i) {
        while (!this.pendingListeners.isEmpty() && this.pendingListeners.getLast().getState() >= i) {
            this.pendingListeners.removeLast();
        }
    }
}
