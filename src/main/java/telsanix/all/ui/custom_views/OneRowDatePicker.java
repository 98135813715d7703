package telsanix.all.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.lany.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeFormatter;
import unnamed.DateUnit;
import unnamed.EmptyList;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.IterableExtensions;
import unnamed.Objects2;
import unnamed.SelectedDate;
import unnamed.Timestamp;
import unnamed.Unit;
import unnamed.UtcOffset;
import unnamed.ZonedClock;

import telsanix.global_sev.R;

/**
 * Number picker whose entries are every day from minDate to maxDate inclusive. Picker index n
 * corresponds to dates.get(n).
 */
public final class OneRowDatePicker extends NumberPicker {
    public SelectedDate minDate;
    public SelectedDate maxDate;
    public Function1<? super SelectedDate, Unit> onChangeListener;
    public List<SelectedDate> dates;

    public OneRowDatePicker(final Context context, final AttributeSet set) {
        super(context, set);
        // Stays empty until both bounds are set, so getSelectedDate throws before that.
        this.dates = EmptyList.INSTANCE;
    }

    // Rebuilds the list of days between min and max date and their labels
    public final void refreshValues() {
        // Does nothing while either bound is null. If maxDate is before minDate, dayCount is
        // negative and dates becomes empty. In that case setValues is skipped, so the picker keeps
        // its old labels.
        final SelectedDate minDate = this.minDate;
        if (minDate != null) {
            final SelectedDate maxDate;
            if ((maxDate = this.maxDate) != null) {
                final DateUnit days = DateUnit.DAYS;
                days.getClass();
                final long dayCount;
                final ArrayList<SelectedDate> list = new ArrayList<SelectedDate>();
                if (0L <= (dayCount = minDate.until(maxDate, days))) {
                    long n = 0L;
                    while (true) {
                        SelectedDate selectedDate;
                        // For min Mon and max Wed, dayCount is 2 and the list is [Mon, Tue, Wed].
                        // The endpoints are the given objects themselves; the inner days are
                        // minDate.plusDays(n).
                        if (n == 0L) {
                            selectedDate = minDate;
                        }
                        else if (n == dayCount) {
                            selectedDate = maxDate;
                        }
                        else {
                            selectedDate = minDate.plusDays(n);
                            Intrinsics.checkNotNullExpressionValue(selectedDate, "minDt.plusDays(i)");
                        }
                        list.add(selectedDate);
                        if (n == dayCount) {
                            break;
                        }
                        ++n;
                    }
                }
                this.dates = list;
                if (!list.isEmpty()) {
                    final SelectedDate min = SelectedDate.MIN;
                    final ZonedClock clock = ZonedClock.systemDefaultZone();
                    Objects2.requireNonNull(clock, "clock");
                    final Timestamp instant = clock.instant();
                    final UtcOffset offset = ((ZonedClock.System) clock).zone.getRules().getOffset(instant);
                    // Today in the system zone is the epoch seconds plus the zone offset,
                    // floor-divided by 86400. For example, 86399 s with a +3600 offset gives 90000
                    // / 86400 = epoch day 1. floorDiv keeps pre-1970 instants rounding down.
                    final SelectedDate today = SelectedDate.ofEpochDay(Objects2.floorDiv(instant.epochSecond + offset.totalSeconds, 86400L));
                    final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EE, dd LLL");
                    final Iterable<SelectedDate> values = this.dates;
                    final ArrayList<String> list2 = new ArrayList<String>(IterableExtensions.collectionSizeOrDefault(values, 10));
                    for (SelectedDate date : values) {
                        date.getClass();
                        String s;
                        // The entry equal to today shows the localized "today" string instead of
                        // the formatted date.
                        if (date.compareDate(today) == 0) {
                            s = this.getContext().getString(R.string.today);
                        }
                        else {
                            Objects2.requireNonNull(formatter, "formatter");
                            s = formatter.format(date);
                        }
                        list2.add(s);
                    }
                    this.setValues(list2);
                }
            }
        }
    }

    public final SelectedDate getMaxDate() {
        return this.maxDate;
    }

    public final SelectedDate getMinDate() {
        return this.minDate;
    }

    public final Function1<SelectedDate, Unit> getOnChangeListener() {
        return (Function1<SelectedDate, Unit>)this.onChangeListener;
    }

    public final SelectedDate getSelectedDate() {
        // Relies on the picker's value index lining up with dates.
        return this.dates.get(this.getValue());
    }

    /**
     * Each bound setter rebuilds the list, so setting both rebuilds twice.
     */
    public final void setMaxDate(final SelectedDate maxDate) {
        this.maxDate = maxDate;
        this.refreshValues();
    }

    public final void setMinDate(final SelectedDate minDate) {
        this.minDate = minDate;
        this.refreshValues();
    }

    public final void setOnChangeListener(final Function1<? super SelectedDate, Unit> onChangeListener) {
        // Passing null clears the field only; a picker listener installed earlier stays active.
        this.onChangeListener = onChangeListener;
        if (onChangeListener != null) {
            this.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(final NumberPicker numberPicker, final int n, final int n2) {
                    onChangeListener.invoke(OneRowDatePicker.this.dates.get(n2));
                }
            });
        }
    }
}
