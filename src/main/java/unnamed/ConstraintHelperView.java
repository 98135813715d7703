/*
 * Constraint helper that can push its own visibility and elevation onto the views it references.
 * init sets two flags from layout attributes. When the helper is attached under a
 * ConstraintLayout, each flagged property is copied to every referenced view found by id. The
 * elevation and visibility setters call applyLayoutFeatures after the superclass update.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHelperView extends BaseConstraintHelper {
    /**
     * Both flags stay false unless the matching attribute appears in the layout.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only two attribute indexes are acted on; other attributes are ignored.
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, ConstraintStyleable.layoutAttrs);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 13) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled once read, as Android requires.
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // With no ConstraintLayout parent there is no id lookup, so nothing is copied.
            if (parent != null && (parent instanceof ConstraintLayout)) {
                ConstraintLayout container = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = 0.0f;
                // getElevation exists only from API 21; older devices keep 0, so elevation is
                // never applied there.
                if (Build.VERSION.SDK_INT >= 21) {
                    elevation = getElevation();
                }
                // copies this helper's visibility and elevation to the referenced views
                for (int i = 0; i < this.count; i++) {
                    // ids and count come from the base helper; an id with no matching child view
                    // is skipped.
                    View view = container.getViewById(this.ids[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        if (this.applyElevation && elevation > 0.0f && Build.VERSION.SDK_INT >= 21) {
                            // Elevation adds to the view's existing translationZ rather than
                            // replacing it. For example, a view at 2 with helper elevation 4 ends
                            // at 6.
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    public void refresh() {
    }

    protected ConstraintHelperView() {
        super(null);
    }
}
