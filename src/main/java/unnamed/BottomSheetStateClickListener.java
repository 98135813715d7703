/*
 * Click-style handler for uc that moves the given bottom sheet behavior to the fixed state from
 * construction, ignoring both arguments and returning true.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateClickListener implements uc {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public boolean a(View view, uc.a aVar) {
        this.behavior.setState(this.state);
        return true;
    }
}
