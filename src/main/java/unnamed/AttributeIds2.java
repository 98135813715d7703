/*
 * A single constant array of eight attribute resource ids from the app's R class, kept in declared
 * order.
 */
package unnamed;

import telsanix.global_sev.R;

public final class AttributeIds2 {
    public static final int[] ATTRIBUTE_IDS = new int[] {
            R.attr.airClock, R.attr.calendarViewShown, R.attr.dialogMode, R.attr.dialogTitle, R.attr.endYear,
            R.attr.maxDate, R.attr.minDate, R.attr.startYear
    };
}
