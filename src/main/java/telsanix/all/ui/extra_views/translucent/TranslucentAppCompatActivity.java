/*
 * An activity base that keeps a KeyboardPopup and relays each keyboard height change it reports to
 * every function registered in keyboardListeners. The popup is created in onCreate, and its height
 * listener is registered once there. On each onResume the popup is given the activity's content
 * view, and attaching is posted to run later on that view. On each onPause it is dismissed.
 */
package telsanix.all.ui.extra_views.translucent;

import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BaseActivity;
import unnamed.KeyboardAttachRunnable;
import unnamed.KeyboardLayoutListener;
import unnamed.KeyboardPopup;

public class TranslucentAppCompatActivity extends BaseActivity {
    public KeyboardPopup popup;
    /**
     * A HashSet, so the same function registered twice is called once, and the call order is
     * unspecified.
     */
    public final Set<Function1<Integer, Unit>> keyboardListeners = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardPopup keyboardPopup = new KeyboardPopup(this);
        this.popup = keyboardPopup;
        if (keyboardPopup != null) {
            // Forwards keyboard height changes to every registered listener
            KeyboardPopup.HeightListener heightListener = new KeyboardPopup.HeightListener() {
                @Override
                public void onHeightChanged(int height) {
                    // Adding or removing listeners from inside a callback would change the set
                    // during iteration and throw ConcurrentModificationException.
                    for (Function1<Integer, Unit> listener : TranslucentAppCompatActivity.this.keyboardListeners) {
                        listener.invoke(height);
                    }
                }
            };
            keyboardPopup.heightListeners.add(heightListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the popup is dismissed each time the activity leaves the
        // foreground and is set up again in onResume.
        KeyboardPopup popup = this.popup;
        if (popup != null) {
            popup.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(new KeyboardLayoutListener(popup));
            popup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardPopup popup = this.popup;
        if (popup != null) {
            // The content view is looked up again on each resume and stored as the popup's parent
            // before attaching.
            View contentView = popup.activity.findViewById(android.R.id.content);
            popup.parentView = contentView;
            if (contentView != null) {
                // Posting defers the attach until the content view processes its message queue,
                // rather than running it inside onResume.
                contentView.post(new KeyboardAttachRunnable(popup));
            }
        }
    }
}
