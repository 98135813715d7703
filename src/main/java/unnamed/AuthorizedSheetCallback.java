/*
 * Bottom sheet callback tied to the authorized activity and the current order. While the sheet
 * slides, it fades the activity's overlay by the slide offset and forwards that offset to every
 * attached fragment that implements SlideListener. On each state change it stores the new state in
 * the activity's debounceTimer and then calls apply.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

public final class AuthorizedSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final AuthorizedActivity activity;
    public final Order order;

    public AuthorizedSheetCallback(AuthorizedActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSlide(View p0, float p1) {
        Intrinsics.checkNotNullParameter(p0, "");

        OrderStatus status = order.status;
        // For SEARCH_CAR and PRE_ORDER the overlay alpha is left where it was; status is re-read
        // on every slide.
        boolean showCustomView = status != OrderStatus.SEARCH_CAR && status != OrderStatus.PRE_ORDER;
        if (showCustomView) {
            AuthorizedLayoutBinding binding = activity.binding;
            if (binding != null) {
                View v = binding.overlayView;
                // The offset is used as alpha unchanged, so 0.5 gives a half-transparent overlay.
                if (v != null) v.setAlpha(p1);
            }
        }

        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof SlideListener) {
                ((SlideListener) fragment).onSlideOffset(p1);
            }
        }
    }

    @Override
    public void onStateChanged(View p0, int p1) {
        Intrinsics.checkNotNullParameter(p0, "");
        TranslationHost debounceTimer = activity.debounceTimer;
        // The state must be stored before apply so apply sees the new value.
        debounceTimer.state = p1;
        debounceTimer.apply();
    }
}
