// Stand-in for com.lany.picker.TimePicker (a wheel time picker library, not served): a frame whose
// first child holds the hour wheel, a ':' and the minute wheel (com.lany.numberpicker.NumberPicker
// stand-ins), then an AM/PM spacer and wheel, in 24-hour time. A change of either wheel reaches the
// time listener. Only the members the app calls, and the private fields it reads by reflection
// (mHourNPicker, mMinuteNPicker, mHourEditText, mMinuteEditText), are here.
package com.lany.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lany.numberpicker.NumberPicker;

public class TimePicker extends FrameLayout {

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute, int second);
    }

    private final NumberPicker mHourNPicker;
    private final NumberPicker mMinuteNPicker;
    private final EditText mHourEditText;
    private final EditText mMinuteEditText;
    private OnTimeChangedListener mOnTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mHourNPicker = new NumberPicker(context);
        mHourNPicker.setMaxValue(23);
        mMinuteNPicker = new NumberPicker(context);
        mMinuteNPicker.setMaxValue(59);
        mHourEditText = (EditText) mHourNPicker.getChildAt(1);
        mMinuteEditText = (EditText) mMinuteNPicker.getChildAt(1);
        TextView divider = new TextView(context);
        divider.setText(":");
        NumberPicker amPm = new NumberPicker(context);
        amPm.setVisibility(GONE);
        View amPmSpacer = new View(context);
        amPmSpacer.setVisibility(GONE);
        wheels.addView(mHourNPicker);
        wheels.addView(divider);
        wheels.addView(mMinuteNPicker);
        wheels.addView(amPmSpacer);
        wheels.addView(amPm);
        addView(wheels);
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            if (mOnTimeChangedListener != null) {
                mOnTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute(), 0);
            }
        };
        mHourNPicker.setOnValueChangedListener(changed);
        mMinuteNPicker.setOnValueChangedListener(changed);
    }

    public Integer getCurrentHour() {
        return mHourNPicker.getValue();
    }

    public Integer getCurrentMinute() {
        return mMinuteNPicker.getValue();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mOnTimeChangedListener = listener;
    }

    public void setSelectionDivider(Drawable divider) {
        mHourNPicker.setSelectionDivider(divider);
        mMinuteNPicker.setSelectionDivider(divider);
    }
}
