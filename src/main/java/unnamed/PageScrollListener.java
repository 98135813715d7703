/*
 * Keeps a month pager's header button in step with scrolling. Each scroll step picks a visible
 * month, stores it as the picker's current month and shows its long name on the button. When
 * scrolling settles, the button text is announced for accessibility.
 */
package unnamed;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class PageScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarPicker pager;
    public final MonthsAdapter pagerAdapter;
    public final MaterialButton pageButton;

    public PageScrollListener(CalendarPicker pager, MonthsAdapter pagerAdapter, MaterialButton pageButton) {
        super();
        this.pager = pager;
        this.pagerAdapter = pagerAdapter;
        this.pageButton = pageButton;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the announcement happens once per settled scroll
        // rather than on every step.
        if (state == 0) {
            recyclerView.announceForAccessibility(this.pageButton.getText());
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position;
        // Scrolling left takes the first visible item, otherwise the last, so the month moving
        // into view wins. With items 4 and 5 partly visible, dx = -10 picks 4 and dx = 10 picks 5;
        // dx = 0 picks the last.
        if (dx < 0) {
            position = this.pager.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            position = this.pager.getLayoutManager().findLastVisibleItemPosition();
        }

        this.pager.currentMonth = this.pagerAdapter.getPageMonth(position);
        Button bbtn = this.pageButton;
        MonthsAdapter paeradapter = this.pagerAdapter;
        // The label counts position months from the constraints' start; position 2 from a January
        // start shows March's long name.
        bbtn.setText(paeradapter.constraints.start.monthsLater(position).getLongName(paeradapter.context));
    }
}
