/*
 * Accessibility delegate for the calendar grid. It forwards the view and the node's a field to
 * onInitializeAccessibilityNodeInfo on a_4, then calls n with null on the node.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendarGridView;

public class CalendarGridAccessibilityDelegate extends tb {
    public CalendarGridAccessibilityDelegate(MaterialCalendarGridView materialCalendarGridView) {
    }

    @Override
    public void d(View view, sc scVar) {
        a_4.onInitializeAccessibilityNodeInfo(view, scVar.a);
        scVar.n(null);
    }
}
