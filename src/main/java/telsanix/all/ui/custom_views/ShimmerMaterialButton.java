package telsanix.all.ui.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.romainpiel.shimmer.ShimmerViewBase;
import com.romainpiel.shimmer.ShimmerViewHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Material button with shimmer support
 *
 * @see com.romainpiel.shimmer.ShimmerViewHelper
 */
public final class ShimmerMaterialButton extends MaterialButton implements ShimmerViewBase {

    // region properties
    public final ShimmerHelper shimmerHelper;
    // endregion

    // region constructor
    public ShimmerMaterialButton(Context context, AttributeSet attributeSet) {
        // attributeSet must be non-null. The helper draws on this button's own text paint, so its
        // shader colors the label.
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        TextPaint paint = getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        this.shimmerHelper = new ShimmerHelper(this, paint, attributeSet);
        // The shimmer's primary color starts as the current text color.
        shimmerHelper.setPrimaryColor(getCurrentTextColor());
    }
    // endregion

    // region override
    @Override
    public boolean isSetUp() {
        return shimmerHelper.isSetUp();
    }

    public float getGradientX() {
        return shimmerHelper.getGradientX();
    }

    public int getPrimaryColor() {
        return shimmerHelper.getPrimaryColor();
    }

    public int getReflectionColor() {
        return shimmerHelper.getReflectionColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The shader is installed once, then shifted right by twice gradientX on each draw;
        // gradientX 50 moves it 100px. It must be set before super.onDraw so the label is painted
        // with it.
        // Removing the shader makes the label draw in its plain color when shimmering stops.
        shimmerHelper.onDraw();
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets the helper set up its gradient for the new size.
        shimmerHelper.notifySizeChanged();
    }

    @Override
    public void setAnimationSetupCallback(ShimmerViewHelper.AnimationSetupCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        shimmerHelper.setAnimationSetupCallback(callback);
    }

    public void setGradientX(float gradientX) {
        // Invalidates so the next onDraw applies the new offset.
        shimmerHelper.setGradientX(gradientX);
    }

    public void setPrimaryColor(int primaryColor) {
        // Before setup, the color is only stored and used when the gradient is first built.
        shimmerHelper.setPrimaryColor(primaryColor);
    }

    public void setReflectionColor(int reflectionColor) {
        shimmerHelper.setReflectionColor(reflectionColor);
    }

    @Override
    public boolean isShimmering() {
        return shimmerHelper.isShimmering();
    }

    @Override
    public void setShimmering(boolean shimmering) {
        // Does not invalidate; the change shows on the next draw.
        shimmerHelper.setShimmering(shimmering);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The helper is not yet created while the superclass constructor runs
        if (shimmerHelper != null) {
            shimmerHelper.setPrimaryColor(getCurrentTextColor());
        }
    }

    @Override
    public void setTextColor(ColorStateList colorStateList) {
        Intrinsics.checkNotNullParameter(colorStateList, "colors");
        super.setTextColor(colorStateList);
        if (shimmerHelper != null) {
            shimmerHelper.setPrimaryColor(getCurrentTextColor());
        }
    }
    // endregion

    // internal classes
    public static final class ShimmerHelper extends ShimmerViewHelper {
        /**
         * Public entry point to the inherited onSizeChanged, called by the owning button.
         */
        public final void notifySizeChanged() {
            super.onSizeChanged();
        }

        // region constructor
        public ShimmerHelper(View view, Paint paint, AttributeSet attributeSet) {
            super(view, paint, attributeSet);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(paint, "paint");
        }
        // endregion
    }
}
