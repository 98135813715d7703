/*
 * NumberPicker whose values are the consecutive days from minDate to maxDate, both ends included.
 * Each date is labelled "EE, dd LLL", or with the "today" string when it is the current day.
 * Setting either bound rebuilds the list. The picker's index is the index into dates, which both
 * getSelectedDate and the change listener use. Until both bounds are set, dates is empty.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.lany.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoUnit;

import telsanix.global_sev.R;

public final class OneRowDatePicker extends NumberPicker {
    public LocalDate minDate;
    public LocalDate maxDate;
    public Function1<? super LocalDate, Unit> onChangeListener;
    /**
     * Parallel to the picker labels: label i always describes dates[i].
     */
    public List<LocalDate> dates;

    public OneRowDatePicker(final Context context, final AttributeSet set) {
        super(context, set);
        // Starts empty, so getSelectedDate throws until both bounds have been set and the values
        // have been built.
        this.dates = EmptyList.INSTANCE;
    }

    // Rebuilds the list of days between min and max date and their labels
    public final void refreshValues() {
        final LocalDate minDate = this.minDate;
        if (minDate != null) {
            final LocalDate maxDate;
            if ((maxDate = this.maxDate) != null) {
                final ChronoUnit days = ChronoUnit.DAYS;
                days.getClass();
                final long dayCount;
                final ArrayList<LocalDate> list = new ArrayList<LocalDate>();
                // dayCount is the number of whole days between the bounds. For 1 Mar to 3 Mar it
                // is 2, which gives three dates: 1, 2 and 3 Mar. When maxDate is before minDate
                // the count is negative and the list stays empty.
                if (0L <= (dayCount = minDate.until(maxDate, days))) {
                    long n = 0L;
                    while (true) {
                        LocalDate selectedDate;
                        // The endpoints reuse the given objects, and the days in between come from
                        // plusDays.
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
                // An empty list skips the label step, so setValues is not called.
                if (!list.isEmpty()) {
                    final LocalDate min = LocalDate.MIN;
                    final Clock clock = Clock.systemDefaultZone();
                    Jdk8Methods.requireNonNull(clock, "clock");
                    final Instant instant = clock.instant();
                    final ZoneOffset offset = clock.getZone().getRules().getOffset(instant);
                    // Today's date in the system zone: the epoch seconds plus the zone offset,
                    // floor-divided by 86400 seconds per day. floorDiv keeps instants before 1970
                    // on the correct day.
                    final LocalDate today = LocalDate.ofEpochDay(Jdk8Methods.floorDiv(instant.getEpochSecond() + offset.getTotalSeconds(), 86400L));
                    // An abbreviated weekday, a two-digit day and an abbreviated standalone month,
                    // in the default locale.
                    final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EE, dd LLL");
                    final Iterable<LocalDate> values = this.dates;
                    final ArrayList<String> list2 = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (LocalDate date : values) {
                        date.getClass();
                        String s;
                        // Only the date equal to today gets the "today" string; every other date
                        // is formatted.
                        if (date.compareTo(today) == 0) {
                            s = this.getContext().getString(R.string.today);
                        }
                        else {
                            Jdk8Methods.requireNonNull(formatter, "formatter");
                            s = formatter.format(date);
                        }
                        list2.add(s);
                    }
                    this.setValues(list2);
                }
            }
        }
    }

    public final LocalDate getMaxDate() {
        return this.maxDate;
    }

    public final LocalDate getMinDate() {
        return this.minDate;
    }

    public final Function1<LocalDate, Unit> getOnChangeListener() {
        return (Function1<LocalDate, Unit>)this.onChangeListener;
    }

    public final LocalDate getSelectedDate() {
        // getValue is the picker index, which matches the position in dates.
        return this.dates.get(this.getValue());
    }

    public final void setMaxDate(final LocalDate maxDate) {
        this.maxDate = maxDate;
        // Each setter rebuilds at once. Setting min and then max rebuilds twice, and the first
        // rebuild does nothing while max is still null.
        this.refreshValues();
    }

    public final void setMinDate(final LocalDate minDate) {
        this.minDate = minDate;
        this.refreshValues();
    }

    public final void setOnChangeListener(final Function1<? super LocalDate, Unit> onChangeListener) {
        this.onChangeListener = onChangeListener;
        if (onChangeListener != null) {
            this.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(final NumberPicker numberPicker, final int n, final int n2) {
                    // n2 is the new index, so the listener receives the newly selected date.
                    onChangeListener.invoke(OneRowDatePicker.this.dates.get(n2));
                }
            });
        }
    }
}
