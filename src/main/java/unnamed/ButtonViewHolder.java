package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the button and label views; the parent layout is kept only as the root.
 */
public final class ButtonViewHolder implements ViewBinding {

    public final MaterialButton button;
    public final TextView label;
    private final LinearLayout root;

    public ButtonViewHolder(LinearLayout parent, MaterialButton button, TextView label) {
        this.button = button;
        this.label = label;
        this.root = parent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
