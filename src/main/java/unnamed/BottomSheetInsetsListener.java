/*
 * Insets listener for a bottom sheet: on each dispatch it casts its stored callback to the
 * behavior's inner callback class, writes a value read from the insets into the owning behavior,
 * calls N(false) on it, and returns the insets it was given.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior$b;

public final class BottomSheetInsetsListener implements OnApplyWindowInsetsListener {

    public final InsetsApplyCallback bottomSheetCallback;

    public final RelativePadding paddingHolder;

    public BottomSheetInsetsListener(InsetsApplyCallback bottomSheetCallback, RelativePadding paddingHolder) {
        super();
        this.bottomSheetCallback = bottomSheetCallback;
        this.paddingHolder = paddingHolder;
    }

    @Override
    public WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        // Hands the bottom inset to the behavior owning the callback and updates it
        BottomSheetBehavior$b callback = (BottomSheetBehavior$b) bottomSheetCallback;
        // If the stored InsetsApplyCallback is of any other class, the cast above throws
        // ClassCastException before anything is written.
        callback.this$0.k = insets.a.e().d;
        callback.this$0.N(false);
        return insets;
    }
}
