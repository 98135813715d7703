/*
 * bind wraps an already inflated view: it casts that view to the root CoordinatorLayout and finds
 * the background and the container by id beneath it. Because the constructor is private, bind is
 * the only way to create one.
 */
package telsanix.all.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import telsanix.global_sev.R;

/**
 * The views of layout_yandex_like_bottomsheet_dialog.
 */
public final class LayoutYandexLikeBottomsheetDialogBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final View yandexLikeBottomsheetBackground;
    public final FrameLayout yandexLikeBottomsheetContainer;

    private LayoutYandexLikeBottomsheetDialogBinding(CoordinatorLayout root, View background, FrameLayout container) {
        this.root = root;
        this.yandexLikeBottomsheetBackground = background;
        this.yandexLikeBottomsheetContainer = container;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static LayoutYandexLikeBottomsheetDialogBinding bind(View view) {
        // A wrong view type throws ClassCastException. findViewById returns null for an id that is
        // not in the tree, and that null is stored without a check.
        return new LayoutYandexLikeBottomsheetDialogBinding((CoordinatorLayout) view,
                view.findViewById(R.id.yandex_like_bottomsheet_background),
                (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container));
    }
}
