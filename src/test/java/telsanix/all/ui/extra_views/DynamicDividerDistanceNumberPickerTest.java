/*
 * widthFor builds a picker whose formatter shows "0" for 0 and the given text for every other
 * value, so that text is the longest label. The width the picker writes into its own layout params
 * is then compared across labels, while the height of 40 stays unchanged.
 */
package telsanix.all.ui.extra_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;

/** The price picker's width follows its longest value, a thousands separator counting twice. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class DynamicDividerDistanceNumberPickerTest {

    private int widthFor(Activity activity, String shownMax) {
        DynamicDividerDistanceNumberPicker picker = new DynamicDividerDistanceNumberPicker(activity, null);
        // The width of 1 is only a starting value that the picker replaces once its values are
        // set.
        picker.setLayoutParams(new ViewGroup.LayoutParams(1, 40));
        picker.setMinValue(0);
        picker.setFormatter(value -> value == 0 ? "0" : shownMax);
        picker.setMaxValue(100);
        assertEquals(40, picker.getLayoutParams().height);
        return picker.getLayoutParams().width;
    }

    @Test
    public void widthGrowsWithTheLongestValueAndSeparatorsCountTwice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int separated = widthFor(activity, "1,000");
        // "1,000" has four digits and a separator counted twice, the same as the six digits of
        // "100000".
        assertEquals(widthFor(activity, "100000"), separated);
        assertTrue(separated > widthFor(activity, "10000"));
        assertTrue(widthFor(activity, "10000") > widthFor(activity, "100"));
    }
}
