package unnamed;

import android.view.View;

public class nw extends kw {
    /** The view to target */
    public final View l;

    /**
     * A target for a {@link View}.
     **/
    public nw(
            View targetView, CharSequence title, CharSequence content) {
        super(title, content);
        // Null is rejected before storing, so l is never null after construction.
        if (targetView == null) {
            throw new IllegalArgumentException("Given null view to target");
        }

        this.l = targetView;
    }
}
