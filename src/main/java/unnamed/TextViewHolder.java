package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewHolder implements ViewBinding {
    public final AppCompatTextView textView;
    private final View root;

    /**
     * The text view is kept, and the view argument only as the root.
     */
    public TextViewHolder(View view, AppCompatTextView textView) {
        this.textView = textView;
        this.root = view;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
