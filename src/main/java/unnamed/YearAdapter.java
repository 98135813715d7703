/*
 * RecyclerView adapter with one item per year, starting at the calendar constraints' start year.
 * Each bind formats the year, sets an accessible description, and styles the item. A year that
 * holds a selected day gets the selected style, the current year gets the today style, and all
 * others get the plain style. Every bind also attaches a YearClickListener for that year.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

import telsanix.global_sev.R;

public class YearAdapter extends RecyclerView.Adapter {

    public static class YearViewHolder extends RecyclerView.ViewHolder {

        public final TextView yearView;

        public YearViewHolder(TextView view) {
            super(view);
            this.yearView = view;
        }
    }


    public final CalendarFragment<?> materialCalendar;

    public YearAdapter(CalendarFragment<?> materialCalendar) {
        this.materialCalendar = materialCalendar;
    }


    @Override
    public int getItemCount() {
        // One item per year in the constraints' span.
        return materialCalendar.constraints.yearSpan;
    }

    public int getPositionForYear(int year) {
        // Inverse of the mapping in onBindViewHolder. If the start year is Y, year Y + 5 is
        // position 5.
        return year - materialCalendar.constraints.start.year;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        final int year = materialCalendar.constraints.start.year + position;
        String yearText = yearViewHolder.yearView.getContext().getString(
                R.string.mtrl_picker_navigate_to_year_description);
        // Formatted with the default locale, so the digits follow the user's locale.
        yearViewHolder.yearView.setText(String.format(Locale.getDefault(), "%d", year));
        // The string resource is used as a format pattern, with the year filled in.
        yearViewHolder.yearView.setContentDescription(String.format(yearText, year));


        CalendarStyles style = materialCalendar.calendarStyle;

        Calendar now = CalendarDates.getTodayCalendar();
        // The base style depends on whether this is the current year.
        ItemStyle thisYearStyle = now.get(Calendar.YEAR) == year ? style.todayYearStyle : style.yearStyle;
        // Any selected day in this year switches to selectedYearStyle, which takes priority over
        // the today style.
        for (Long daySelected : materialCalendar.dateSelector.getSelectedDays()) {
            // The today Calendar is reused as scratch, so after the loop it no longer holds today.
            now.setTimeInMillis(daySelected);
            if (now.get(Calendar.YEAR) == year) {
                thisYearStyle = style.selectedYearStyle;
            }
        }

        thisYearStyle.styleItem(yearViewHolder.yearView);

        // A new listener is attached on every bind, so a recycled view always navigates to its
        // current year.
        yearViewHolder.yearView.setOnClickListener(new YearClickListener(this, year));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view =
                (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mtrl_calendar_year, parent, false);
        return new YearViewHolder(view);
    }
}
