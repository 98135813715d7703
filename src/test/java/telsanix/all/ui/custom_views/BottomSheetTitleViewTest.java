/*
 * Builds BottomSheetTitleView in code under a plain Activity, with an attribute set holding
 * bottomSheetTitle. It checks that the attribute becomes the text, that the inner text view has a
 * background, and that setText writes through to the binding's text view.
 */
package telsanix.all.ui.custom_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class BottomSheetTitleViewTest {

    @Test
    public void showsTheTitleGivenInItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the view is built, so the styled attributes the view reads
        // resolve from AppTheme.
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bottomSheetTitle, "Choose a tariff")
                .build();
        BottomSheetTitleView view = new BottomSheetTitleView(activity, attrs);

        assertEquals("Choose a tariff", view.getText());
        assertNotNull(view.binding.textView.getBackground());
        view.setText("Payment");
        assertEquals("Payment", view.binding.textView.getText().toString());
    }
}
