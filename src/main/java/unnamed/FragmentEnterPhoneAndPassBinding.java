package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import telsanix.all.ui.extra_views.CardViewProgress;

/**
 * The views of fragment_enter_phone_and_pass: the container of the phone and password steps and
 * the dimmed background with the progress over them.
 */
public final class FragmentEnterPhoneAndPassBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View view;
    public final FrameLayout container;
    public final CardViewProgress progress;

    public FragmentEnterPhoneAndPassBinding(FrameLayout rootView, View view, FrameLayout container, CardViewProgress progress) {
        this.rootView = rootView;
        this.view = view;
        this.container = container;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
