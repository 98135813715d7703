package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a layout included in another one (BottomSheetBinding.presenter).
 */
public interface NestedViewBinding extends ViewBinding {
}
