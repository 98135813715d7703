/*
 * A text view that builds a RichDrawables object from its XML attributes and applies it to itself
 * when created. Each vector id setter stores the new id in that object and applies it again, so
 * each call takes effect at once.
 */
package com.lornevex.textviewrichdrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.RichDrawables;

public class TextViewRichDrawable extends AppCompatTextView {
    public RichDrawables drawables;

    public TextViewRichDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawables = new RichDrawables(context, attrs, 0, 0);
        drawables.apply(this);
    }

    /**
     * Both sizes are read from the RichDrawables object, not from the drawables now on the view.
     */
    public int getCompoundDrawableHeight() {
        return drawables.height;
    }

    public int getCompoundDrawableWidth() {
        return drawables.width;
    }

    /**
     * Setting several sides in a row applies the drawables once per call.
     */
    public void setDrawableBottomVectorId(@DrawableRes int drawableId) {
        drawables.bottomVectorId = drawableId;
        drawables.apply(this);
    }

    public void setDrawableEndVectorId(@DrawableRes int drawableId) {
        drawables.endVectorId = drawableId;
        drawables.apply(this);
    }

    public void setDrawableStartVectorId(@DrawableRes int drawableId) {
        drawables.startVectorId = drawableId;
        drawables.apply(this);
    }

    public void setDrawableTopVectorId(@DrawableRes int drawableId) {
        drawables.topVectorId = drawableId;
        drawables.apply(this);
    }
}
