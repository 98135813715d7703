/*
 * Builds the chip row from a ChipAdapter and checks its chips, their text size before and after a
 * change, its side spacers and its scroll reports. Text sizes go into the shared TextSizeManager
 * before the view exists. The scroll part attaches the row with wide content and fires
 * scroll-changed by hand through the view tree observer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

/** The chip row: one chip per adapter item at the app's text size, side insets, scroll reports. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class ChipScrollViewTest {

    @Test
    public void chipsFollowTheAdapterAndTheTextSizeAndTheRowReportsItsScroll() {
        // Only M has an entry, 16 sp; the checks below show what L and XL yield from it.
        Map<FontSize, Float> defaults = new EnumMap<>(FontSize.class);
        defaults.put(FontSize.M, 16f);
        TextSizeManager.textSizes = defaults;
        TextSizeManager.INSTANCE.setTextSize(FontSize.L, false);
        TextSizeChanger.Holder.instance = TextSizeManager.INSTANCE;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ChipScrollView row = new ChipScrollView(activity);
        row.setAdapter(new ChipScrollView.ChipAdapter() {
            public void bindChip(Chip chip, int position) { chip.setText("Chip " + position); }
            public int getItemCount() { return 3; }
        });

        assertEquals(3, row.chipGroup.getChildCount());
        Chip last = (Chip) row.chipGroup.getChildAt(2);
        assertEquals("Chip 2", last.getText().toString());
        // scaledDensity turns sp into pixels, so each expected size is the sp value times it.
        float px = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(16f * px, last.getTextSize(), 0.01f);
        TextSizeManager.INSTANCE.setTextSize(FontSize.XL, false);
        // A change made after the chips exist still reaches them: 19 sp at XL against 16 at L.
        assertEquals(19f * px, last.getTextSize(), 0.01f);

        // A negative left offset ends as width 0, while the right one, 24, is used as given.
        row.setContentOffsetLeft(-10);
        row.setContentOffsetRight(24);
        assertEquals(0, row.leftSpacer.getLayoutParams().width);
        assertEquals(24, row.contentLayout.getChildAt(2).getLayoutParams().width);

        List<Integer> scrolls = new ArrayList<>();
        row.setScrollXListener(x -> {
            scrolls.add(x);
            return Unit.INSTANCE;
        });
        activity.setContentView(row, new ViewGroup.LayoutParams(300, 100));
        // A right offset of 2000 makes the content wider than the 300-wide row, so there is room
        // to scroll to 50.
        row.setContentOffsetRight(2000);
        shadowOf(Looper.getMainLooper()).idle();
        row.scrollTo(50, 0);
        ReflectionHelpers.callInstanceMethod(row.getViewTreeObserver(), "dispatchOnScrollChanged");
        row.setScrollXListener(null);
        ReflectionHelpers.callInstanceMethod(row.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Only 50 is recorded, because the dispatch after the listener is set to null reports
        // nothing.
        assertEquals(List.of(50), scrolls);
    }
}
