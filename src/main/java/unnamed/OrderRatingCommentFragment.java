/*
 * Bottom-sheet screen holding an order rating comment text field. Once its view exists it
 * stretches its container, locks dragging, wires the save and close buttons through
 * RatingCommentClickListener and sets a cross icon on the toolbar; on start it focuses the text
 * field and opens the keyboard. Views are looked up through a per-fragment id cache that is
 * emptied when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OrderRatingCommentFragment extends BaseBottomSheetFragment {
    public HashMap viewCache;

    /**
     * Hides the keyboard when the fragment has an activity, then posts ResetTaskAction on the
     * shared UI handler with a delay of 100.
     */
    public static final void closeWithDelay(OrderRatingCommentFragment orderRatingCommentFragment) {
        FragmentActivity activity = orderRatingCommentFragment.getHostActivity();
        if (activity != null) {
            ResourcesManager.hideKeyboard(activity);
        }
        int marker = Constants.marker;
        UiHandlerHolder.INSTANCE.postDelayed(100L, new ResetTaskAction(orderRatingCommentFragment));
    }

    /**
     * Returns null when the fragment has no view yet; each lookup result is stored by id, and a
     * stored null is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override // unnamed.BaseBottomSheetFragment
    public void onStart() {
        super.onStart();
        ((EditText) findCachedView(R.id.order_rating_comment_text)).requestFocus();
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            ResourcesManager.showKeyboard(activity);
        }
    }

    @Override // unnamed.BaseBottomSheetFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container);
        if (frameLayout != null) {
            // The -1 by -1 pair is MATCH_PARENT on both axes, applied before the base class sets
            // up the view.
            ResourcesManager.applyLayoutParams(frameLayout, -1, -1);
        }
        super.onViewCreated(view, bundle);
        setDraggable(false);
        ((MaterialButton) findCachedView(R.id.order_rating_comment_save)).setOnClickListener(new RatingCommentClickListener(0, this));
        ((Toolbar) findCachedView(R.id.order_rating_comment_toolbar)).setNavigationOnClickListener(new RatingCommentClickListener(1, this));
        Toolbar toolbar = (Toolbar) findCachedView(R.id.order_rating_comment_toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "order_rating_comment_toolbar");
        Integer iconColor = Integer.valueOf(R.color.colorBlack);
        DrawableSpec.Insets size = DrawableSpec.Insets.size32x32dp;
        // The shared icon size is set elsewhere; reaching this line before it is set throws
        // instead of building an icon with no size.
        if (size == null) {
            Intrinsics.throwUninitializedPropertyAccessException("size32x32dp");
            throw null;
        }
        toolbar.setNavigationIcon(new DrawableSpec.ResourceSpec(R.drawable.ic_cross, iconColor, size, 0, 8).toDrawable());
    }

    @Override // unnamed.BaseBottomSheetFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // unnamed.BaseBottomSheetFragment
    public int getLayoutResId() {
        return R.layout.fragment_order_rating_comment;
    }

    @Override // unnamed.BaseBottomSheetFragment
    public void onDestroyView() {
        // Dropping cached views after destruction stops findCachedView from returning views of the
        // old hierarchy once the view is recreated.
        super.onDestroyView();
        clearViewCache();
    }
}
