/*
 * Vertical counter row for a car class option: it inflates a layout holding a title, a subtitle
 * and a plus/minus picker, and attaches to the picker a CounterValueChangedListener that holds
 * this view. setupCounterItem fills the texts and sets the picker to the option's range, starting
 * at its minimum. setCurrentValue later changes only the value and keeps the range.
 * valueChangeListener is a Kotlin function slot that callers set and read through the accessor
 * pair.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrarex.viewsset.plus_minus_picker.PlusMinusPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import telsanix.global_sev.R;

public final class CarClassOptionCounterView extends LinearLayout {

    public final TextView titleView;

    public final TextView subtitleView;

    public final PlusMinusPicker picker;

    public Function1<? super Integer, Unit> valueChangeListener;

    public CarClassOptionCounterView(Context context) {
        super(context);

        // Child order in the layout is kept top to bottom.
        setOrientation(VERTICAL);

        // Inflating with this view as root attaches the layout's contents to this LinearLayout and
        // returns this, so the lookups below search its own children.
        View view = inflate(getContext(), R.layout.view_car_class_option_counter, this);

        TextView titleView = view.findViewById(R.id.view_car_class_option_counter_title);
        // A layout lacking any of these ids fails here with an exception that names the id, rather
        // than failing later on first use.
        Intrinsics.checkNotNullExpressionValue(titleView, "view.view_car_class_option_counter_title");
        this.titleView = titleView;

        TextView subtitleView = view.findViewById(R.id.view_car_class_option_counter_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "view.view_car_class_option_counter_subtitle");
        this.subtitleView = subtitleView;

        PlusMinusPicker picker = view.findViewById(R.id.view_car_class_option_counter_picker);
        Intrinsics.checkNotNullExpressionValue(picker, "view.view_car_class_option_counter_picker");
        this.picker = picker;

        // The picker listener is attached once, here, with a reference to this view; it is not
        // attached again by any other method.
        this.picker.setValueChangedListener(new CounterValueChangedListener(this));
    }

    public final Function1<Integer, Unit> getValueChangeListener() {
        // The cast only narrows the wildcard type; the stored function is returned as is and may
        // be null.
        return (Function1<Integer, Unit>) valueChangeListener;
    }

    public final void setCurrentValue(int value) {
        // The picker's current min and max are read back and passed unchanged, so only the value
        // moves; the final true is passed through to the picker.
        this.picker.setRangeAndValue(this.picker.getMinValue(), this.picker.getMaxValue(), value,
                true);
    }

    public final void setValueChangeListener(Function1<? super Integer, Unit> value) {
        valueChangeListener = value;
    }

    public final void setupCounterItem(CarClass.Option.OptionType.Counter optionItem) {
        Intrinsics.checkNotNullParameter(optionItem, "item");

        titleView.setText(optionItem.getTitle());
        subtitleView.setText(optionItem.getSubtitle());
        // isBlank treats both the empty string and whitespace-only text such as "  " as blank, so
        // the subtitle is hidden in both cases.
        ResourcesManager.setVisible(subtitleView, !
                StringsKt.isBlank(optionItem.getSubtitle()));
        // Each setup restarts the counter at the option's minimum, so a value chosen earlier is
        // dropped; to restore one, call setCurrentValue afterwards.
        picker.setRangeAndValue(optionItem.getMinValue(), optionItem.getMaxValue(),
                optionItem.getMinValue(), true);
    }
}
