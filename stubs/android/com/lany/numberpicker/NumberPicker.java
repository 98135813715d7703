// Stand-in for com.lany.numberpicker.NumberPicker (a wheel number picker library, not served): a
// vertical strip with a step-up button, the shown value and a step-down button. It keeps the value
// within [min, max] (wrapping round when the selector wheel wraps), shows it through a formatter or
// a list of display values, and reports each change. Only the members the app calls, and the
// private fields it reads by reflection (mInputText, mSelectorWheelPaint), are here.
package com.lany.numberpicker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends LinearLayout {

    /** Text of a value: the picker shows format(value) instead of the number. */
    public interface Formatter {
        String format(int value);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final EditText mInputText;
    private final Paint mSelectorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    private boolean mWrapSelectorWheel = true;
    private int mDividerDistance;
    private Formatter mFormatter;
    private List<String> mDisplayedValues;
    private OnValueChangeListener mOnValueChangeListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        Button up = new Button(context);
        up.setText("+");
        up.setOnClickListener(v -> step(1));
        mInputText = new EditText(context);
        mInputText.setGravity(Gravity.CENTER);
        mInputText.setFocusable(false);
        Button down = new Button(context);
        down.setText("-");
        down.setOnClickListener(v -> step(-1));
        addView(up);
        addView(mInputText);
        addView(down);
        mSelectorWheelPaint.setTextSize(mInputText.getTextSize());
        showValue();
    }

    private void step(int by) {
        int next = mValue + by;
        if (next > mMaxValue) {
            next = mWrapSelectorWheel ? mMinValue : mMaxValue;
        } else if (next < mMinValue) {
            next = mWrapSelectorWheel ? mMaxValue : mMinValue;
        }
        changeValue(next);
    }

    private void changeValue(int value) {
        int old = mValue;
        setValue(value);
        if (old != mValue && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, old, mValue);
        }
    }

    private void showValue() {
        String text;
        if (mDisplayedValues != null && mValue - mMinValue >= 0 && mValue - mMinValue < mDisplayedValues.size()) {
            text = mDisplayedValues.get(mValue - mMinValue);
        } else if (mFormatter != null) {
            text = mFormatter.format(mValue);
        } else {
            text = String.valueOf(mValue);
        }
        mInputText.setText(text);
    }

    public int getValue() {
        return mValue;
    }

    /** Sets the value, kept within [min, max]; the change listener is not told. */
    public void setValue(int value) {
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        showValue();
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mMaxValue < minValue) {
            mMaxValue = minValue;
        }
        setValue(mValue);
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mMinValue > maxValue) {
            mMinValue = maxValue;
        }
        setValue(mValue);
    }

    /** Shows the given texts for the values 0 .. size - 1. */
    public void setValues(List<String> values) {
        mDisplayedValues = new ArrayList<>(values);
        mMinValue = 0;
        mMaxValue = Math.max(0, values.size() - 1);
        setValue(mValue);
    }

    public Formatter getFormatter() {
        return mFormatter;
    }

    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
        showValue();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        mWrapSelectorWheel = wrap;
    }

    public void setTypeface(Typeface typeface) {
        mInputText.setTypeface(typeface);
        mSelectorWheelPaint.setTypeface(typeface);
    }

    public void setSelectedTextColor(int color) {
        mInputText.setTextColor(color);
    }

    /** The size of the values' text, in pixels. */
    public float getTextSize() {
        return mInputText.getTextSize();
    }

    /** The space between the two selection dividers, in pixels. */
    public void setDividerDistance(int distance) {
        mDividerDistance = distance;
        mInputText.setMinWidth(distance);
    }

    public void setSelectionDivider(Drawable divider) {
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }
}
