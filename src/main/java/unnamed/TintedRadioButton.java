/*
 * RadioButton with support-style tinting of its button and background. Three helpers share the
 * work. ButtonTintHelper holds the button tint list and mode, BackgroundTintHelper handles the
 * background, and CompoundButtonHelper applies the compound button tint. The constructor loads
 * each helper from the same XML attributes and style. They are reapplied when the drawable state
 * changes or a drawable is replaced.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TintedRadioButton extends RadioButton implements TintableCompoundButton, TintableBackgroundView {
    public final ButtonTintHelper buttonTintHelper;
    public final BackgroundTintHelper backgroundTintHelper;
    public final CompoundButtonHelper compoundButtonHelper;

    public TintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before the superclass receives it, so getContext returns the
        // wrapped context for the helpers and the theme check.
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
        // The theme check only logs, so the widget is still built under a non-AppCompat theme.
        ThemeUtils.checkAppCompatTheme(this, this.getContext());
        buttonTintHelper = new ButtonTintHelper(this);
        buttonTintHelper.loadFromAttributes(attrs, defStyleAttr);
        backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        compoundButtonHelper = new CompoundButtonHelper(this);
        compoundButtonHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The null checks matter because the superclass constructor can call these overrides
        // before the final helper fields are assigned.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        if (compoundButtonHelper != null) {
            compoundButtonHelper.applyCompoundButtonTint();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        int padding = super.getCompoundPaddingLeft();
        return padding;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundTintHelper != null) {
            // The helper is told about the change only after super has installed the new
            // background.
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Loads the drawable through DrawableUtils and routes it into the Drawable overload, so
        // the same tint handling runs.
        setButtonDrawable(DrawableUtils.getDrawable(this.getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        // Trace starting with skipNextApply false: the first call tints and sets the flag, the
        // second clears the flag without tinting, and the third tints again.
        super.setButtonDrawable(drawable);
        if (buttonTintHelper != null) {
            // The tint is applied only on every other call
            if (buttonTintHelper.skipNextApply) {
                buttonTintHelper.skipNextApply = false;
            } else {
                buttonTintHelper.skipNextApply = true;
                buttonTintHelper.applyButtonTint();
            }
        }
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the helper is absent, as during superclass construction.
        return (backgroundTintHelper != null) ? backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return (backgroundTintHelper != null) ? backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        if (buttonTintHelper != null) {
            // Stores the list, raises hasButtonTint and applies the tint immediately. The getter
            // returns the stored value even if it is null.
            buttonTintHelper.buttonTintList = tint;
            buttonTintHelper.hasButtonTint = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        return (buttonTintHelper != null) ? buttonTintHelper.buttonTintList : null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (buttonTintHelper != null) {
            // Mirrors the tint list setter: stores the mode, raises hasButtonTintMode and
            // reapplies.
            buttonTintHelper.buttonTintMode = tintMode;
            buttonTintHelper.hasButtonTintMode = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return (buttonTintHelper != null) ? buttonTintHelper.buttonTintMode : null;
    }
}
