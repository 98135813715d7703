/*
 * A numeric picker view that shows a value between a minimum and a maximum, with minus and plus
 * image buttons on either side. The constructor inflates the layout, binds the three child views
 * and attaches click handlers, then reads optional XML attributes. Every value change goes through
 * setRangeAndValue, which clamps the value, notifies the listener, updates the text and then calls
 * setupButtons. setupButtons redraws each button through buildIconDrawable, which reads the shared
 * buttonsSize and color fields, so those fields must be set before a redraw for it to use them.
 */
package com.calrarex.viewsset.plus_minus_picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DrawableSpec;
import unnamed.ButtonClickListener;
import unnamed.PlusMinusPickerBinding;
import unnamed.ResourcesManager;

import telsanix.global_sev.R;

public final class PlusMinusPicker extends ConstraintLayout {
    /**
     * Holds the inflated child views; the three button and text fields below are taken from it.
     */
    public final PlusMinusPickerBinding binding;

    public AppCompatImageView minusButton;
    public AppCompatTextView valueView;
    public AppCompatImageView plusButton;

    /**
     * Button width and height in pixels; buildIconDrawable also uses it for the icon inset and the
     * ripple corner radius.
     */
    public int buttonsSize = ResourcesManager.dpToPxInt(32);
    /**
     * Color resource ids, not color values, used for the button backgrounds in the enabled and
     * disabled states.
     */
    public int availableColor = R.color.colorPrimary;
    public int unavailableColor = R.color.colorGrey;

    public int minValue;
    public int maxValue;
    public int currentValue;

    @Nullable
    public Function1<? super Integer, Unit> valueChangedListener;


    public PlusMinusPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ResourcesManager.getLayoutInflater(getContext()).inflate(R.layout.plus_minus_picker, this);
        AppCompatImageView minusView = (AppCompatImageView) findViewById(R.id.minus);
        if (minusView == null) {
            // Each required child is checked here, so a layout without it fails at once with the
            // resource name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.minus)));
        }
        AppCompatImageView plusView = (AppCompatImageView) findViewById(R.id.plus);
        if (plusView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.plus)));
        }
        AppCompatTextView valueTextView = (AppCompatTextView) findViewById(R.id.plus_minus_value);
        if (valueTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.plus_minus_value)));
        }
        PlusMinusPickerBinding pickerBinding = new PlusMinusPickerBinding(this, minusView, plusView, valueTextView);
        Intrinsics.checkNotNullExpressionValue(pickerBinding, "PlusMinusPickerBinding.i…ext.layoutInflater, this)");
        binding = pickerBinding;

        AppCompatImageView minusImage = binding.minus;
        Intrinsics.checkNotNullExpressionValue(minusImage, "binding.minus");
        minusButton = minusImage;
        AppCompatTextView valueText = binding.plusMinusValue;
        Intrinsics.checkNotNullExpressionValue(valueText, "binding.plusMinusValue");
        valueView = valueText;
        AppCompatImageView plusImage = binding.plus;
        Intrinsics.checkNotNullExpressionValue(plusImage, "binding.plus");
        plusButton = plusImage;
        // The integer tells the shared listener class which button it is attached to.
        minusButton.setOnClickListener(new ButtonClickListener(0, this));
        plusButton.setOnClickListener(new ButtonClickListener(1, this));
        if (attrs != null) {
            // The numeric indices below are positions in the PlusMinusPicker styleable array.
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.PlusMinusPicker);
            Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.obtainStyledAttr…tyleable.PlusMinusPicker)");
            try {
                availableColor = styledAttributes.getResourceId(0, R.color.colorPrimary);
                unavailableColor = styledAttributes.getResourceId(5, R.color.colorGrey);
                // The colors and size are set before setRangeAndValue so the first forced button
                // redraw builds its drawables with them.
                setButtonsSize(styledAttributes.getDimensionPixelSize(1, ResourcesManager.dpToPxInt(32)));
                TextViewCompat.setTextAppearance(valueView, styledAttributes.getResourceId(6, R.style.TextViewStyle_BigTextSize));
                // The range and value are passed as min, max, value in that order; force is true
                // so both buttons get drawables even if their enabled state already matches.
                setRangeAndValue(styledAttributes.getInt(3, 0), styledAttributes.getInt(2, 0), styledAttributes.getInt(4, 0), true);
            } finally {
                // Recycling in finally releases the TypedArray even if an attribute read throws.
                styledAttributes.recycle();
            }
        }
    }

    private final void setButtonsSize(int size) {
        buttonsSize = size;
        ResourcesManager.setSize(plusButton, size, size);
        ResourcesManager.setSize(minusButton, buttonsSize, buttonsSize);
    }

    private final void setCurrentValue(int value) {
        currentValue = value;
        valueView.setText(String.valueOf(value));
    }

    /**
     * Each button is redrawn only when its enabled state must change, unless force is set; with
     * min 0, max 5 and value 5, plus turns disabled and minus stays as it was.
     */
    private final void setupButtons(boolean force) {
        boolean plusEnabled = plusButton.isEnabled();
        boolean minusEnabled = minusButton.isEnabled();
        int value = currentValue;
        boolean canDecrease = true;
        boolean canIncrease = value < maxValue;
        if (value <= minValue) {
            canDecrease = false;
        }
        if (canIncrease != plusEnabled || force) {
            AppCompatImageView plusView = plusButton;
            Drawable plusDrawable = buildIconDrawable(R.drawable.ic_plus, canIncrease);
            int plusSize = buttonsSize;
            Intrinsics.checkNotNullParameter(plusView, "$this$setImageDrawableWithSize");
            Intrinsics.checkNotNullParameter(plusDrawable, "drawable");
            plusView.setImageDrawable(plusDrawable);
            ResourcesManager.setSize(plusView, plusSize, plusSize);
            plusButton.setEnabled(canIncrease);
        }
        if (canDecrease != minusEnabled || force) {
            AppCompatImageView minusView = minusButton;
            Drawable minusDrawable = buildIconDrawable(R.drawable.ic_minus, canDecrease);
            int minusSize = buttonsSize;
            Intrinsics.checkNotNullParameter(minusView, "$this$setImageDrawableWithSize");
            Intrinsics.checkNotNullParameter(minusDrawable, "drawable");
            minusView.setImageDrawable(minusDrawable);
            ResourcesManager.setSize(minusView, minusSize, minusSize);
            minusButton.setEnabled(canDecrease);
        }
    }

    public final int getAvailableColor() {
        return availableColor;
    }

    public final int getCurrentValue() {
        return currentValue;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final int getMinValue() {
        return minValue;
    }

    public final int getUnavailableColor() {
        return unavailableColor;
    }

    @Nullable
    public final Function1<Integer, Unit> getValueChangedListener() {
        return (Function1<Integer, Unit>) valueChangedListener;
    }

    @NonNull
    public final Drawable buildIconDrawable(@DrawableRes int iconId, boolean enabled) {

        DrawableSpec.ResourceSpec iconBuilder = new DrawableSpec.ResourceSpec(iconId, Integer.valueOf(R.color.colorLightBackground), null, 0, 12);
        double size = buttonsSize;
        // The icon is inset by 40% of the button size
        int inset = (int) (size / 2.5d);

        DrawableSpec.CornerSpec rippleBackgroundLayer = enabled ? new DrawableSpec.CornerSpec(R.color.colorPrimaryRipple, new DrawableSpec.CornerRadii(buttonsSize)) : null;
        DrawableSpec.CornerRadii cornerRadiusBuilder = new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(12.0f));
        // Changing these color fields has no visible effect until a later redraw builds new
        // drawables.
        Integer color = Integer.valueOf(enabled ? availableColor : unavailableColor);

        DrawableSpec.RoundedShapeSpec backgroundBuilder = new DrawableSpec.RoundedShapeSpec(color, null, cornerRadiusBuilder, rippleBackgroundLayer, null, 18);
        // The icon layer sits over the rounded colored background, inset on each side; with
        // buttonsSize 80 the inset is 32 px.
        return new DrawableSpec.InsetLayerSpec(iconBuilder, backgroundBuilder, inset).toDrawable();
    }

    /**
     * The value is clamped into the range; with min 1 and max 5, a value of 9 becomes 5 and a
     * value of -2 becomes 1.
     */
    public final void setRangeAndValue(int minValue, int maxValue, int currentValue, boolean force) {
        this.minValue = minValue;
        // A max below the min is raised to the min, so min 3 and max 1 give the fixed range 3 to
        // 3.
        this.maxValue = Math.max(minValue, maxValue);

        int newValue = minValue;
        if (currentValue >= minValue) {
            newValue = this.maxValue < currentValue ? this.maxValue : currentValue;
        }
        if (newValue != this.currentValue) {
            Function1<? super Integer, Unit> listener = this.valueChangedListener;
            if (listener != null) {
                // The listener runs before the text and the fields change, so getCurrentValue
                // still returns the old value inside it.
                listener.invoke(newValue);
            }
        }
        setCurrentValue(newValue);
        setupButtons(force);
    }

    /**
     * The new color is used only when setupButtons next redraws a button.
     */
    public final void setAvailableColor(int color) {
        availableColor = color;
    }

    public final void setUnavailableColor(int color) {
        unavailableColor = color;
    }

    public final void setValueChangedListener(@Nullable Function1<? super Integer, Unit> listener) {
        valueChangedListener = listener;
    }
}
