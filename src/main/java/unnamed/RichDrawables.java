/*
 * Reads the drawables' size and four side drawable ids from a view's styled attributes once, in
 * the constructor, then sets them on a TextView through apply. apply uses only the stored fields,
 * and load gives every drawable it loads the same width and height.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import telsanix.global_sev.R;

/**
 * The compound drawables of a TextViewRichDrawable: a vector drawable id for each side, drawn at
 * one width and height (the drawable's own size where these are unset).
 */
public final class RichDrawables {
    public int width;
    public int height;
    public int startVectorId;
    public int topVectorId;
    public int endVectorId;
    public int bottomVectorId;

    public RichDrawables(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewRichDrawable, defStyleAttr, defStyleRes);
        try {
            // -1 marks an unset size; load then falls back to the drawable's intrinsic size, as it
            // also does for 0.
            width = a.getDimensionPixelSize(R.styleable.TextViewRichDrawable_compoundDrawableWidth, -1);
            height = a.getDimensionPixelSize(R.styleable.TextViewRichDrawable_compoundDrawableHeight, -1);
            // 0 marks an unset side, which load turns into null, so that side shows no drawable.
            startVectorId = a.getResourceId(R.styleable.TextViewRichDrawable_drawableStartVector, 0);
            topVectorId = a.getResourceId(R.styleable.TextViewRichDrawable_drawableTopVector, 0);
            endVectorId = a.getResourceId(R.styleable.TextViewRichDrawable_drawableEndVector, 0);
            bottomVectorId = a.getResourceId(R.styleable.TextViewRichDrawable_drawableBottomVector, 0);
        } finally {
            // Recycled in finally, so the TypedArray is returned even when a read throws.
            a.recycle();
        }
    }

    public void apply(TextView view) {
        Context context = view.getContext();
        view.setCompoundDrawablesRelative(load(context, startVectorId), load(context, topVectorId),
                load(context, endVectorId), load(context, bottomVectorId));
    }

    /** 0 and -1 (View.NO_ID, as the payment sheet clears its check mark) mean no drawable. */
    private Drawable load(Context context, int id) {
        if (id == 0 || id == -1) {
            return null;
        }
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        if (drawable != null) {
            // Example: width 48 and height unset give bounds 48 wide by the intrinsic height; the
            // relative setter in apply draws with the bounds set here.
            drawable.setBounds(0, 0, width > 0 ? width : drawable.getIntrinsicWidth(), height > 0 ? height : drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
