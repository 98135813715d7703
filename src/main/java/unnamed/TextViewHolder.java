package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewHolder implements ViewBinding {
    public final AppCompatTextView textView;
    private final View root;

    /**
     * Only the text view is kept; the view argument is not stored.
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
