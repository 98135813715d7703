/*
 * Handles taps on a date picker's month grid. A tap on a visible day that the calendar's validator
 * accepts selects that day and tells every selection listener about the new selection. It then
 * refreshes the day adapter and, when one exists, the year adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    public final CalendarOwner owner;
    public final MaterialCalendarGridView gridView;

    public CalendarItemClickListener(CalendarOwner owner, MaterialCalendarGridView gridView) {
        this.owner = owner;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CalendarAdapter adapter = gridView.getAdapter();

        // Taps outside the adapter's first-to-last visible range are ignored; both bounds are
        // inclusive.
        boolean clickEnabled = position >= adapter.getFirstVisible() && position <= adapter.getLastVisible();
        if (clickEnabled) {
            CalendarFragment.OnDayClickListener listener = owner.dayClickListener;
            long day = gridView.getAdapter().getItem(position);
            // The owner's day listener must be a DayClickHandler, since any other type makes this
            // cast throw ClassCastException.
            CalendarFragment.DayClickHandler handler = (CalendarFragment.DayClickHandler) listener;
            if (handler.calendar.constraints.validator.isValid(day)) {
                handler.calendar.selector.select(day);
                for (Iterator iterator = handler.calendar.selectionListeners.iterator(); iterator.hasNext();) {
                    SelectionListener selectionListener = (SelectionListener) iterator.next();
                    selectionListener.onSelectionChanged(handler.calendar.selector.getSelection());
                }
                // The grids are redrawn after the listeners have run, so the new selection shows;
                // the years view may be null, hence the check.
                handler.calendar.daysView.getAdapter().notifyDataSetChanged();
                RecyclerView yearsView = handler.calendar.yearsView;
                if (yearsView != null) {
                    yearsView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
