package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetBinding implements ViewBinding {
    public final NestedViewBinding presenter;

    public final LinearLayout container;

    public final RecyclerView list;

    private final LinearLayout root;

    /**
     * The root layout is kept only as the root. The presenter, container and list are kept.
     */
    public BottomSheetBinding(LinearLayout layout, NestedViewBinding presenter, LinearLayout container, RecyclerView list) {
        this.presenter = presenter;
        this.container = container;
        this.list = list;
        this.root = layout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
