/*
 * Places MapTypeSelectorViewImpl in a FrameLayout under an AppCompatActivity, which starts hidden.
 * It then gives the selector every MapProvider value, shows it, lays it out at 600 by 800 and runs
 * the main looper so the list has rows. A tap on the third row must report OSM, and its label must
 * be the osm string. hide makes the selector invisible again.
 */
package telsanix.all.ui.main_screen.authorized.main.view.map_type_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;
import unnamed.MapProvider;

/** The map type selector lists the four maps and reports the one tapped. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class MapTypeSelectorViewImplTest {

    @Test
    public void theTappedMapIsReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        MapTypeSelectorViewImpl selector = new MapTypeSelectorViewImpl(activity, null);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 600 by 800 size gives the selector's list a definite area to lay its rows out
        // in.
        root.addView(selector, new FrameLayout.LayoutParams(600, 800));
        activity.setContentView(root);
        assertFalse(selector.isVisible());

        List<MapProvider> picked = new ArrayList<>();
        selector.setOnSelectListener(provider -> {
            picked.add(provider);
            return Unit.INSTANCE;
        });
        selector.setMapTypes(Arrays.asList(MapProvider.values()));
        selector.show();
        // Measuring and laying out the root creates the list's rows, and idling runs any work that
        // show posted to the main looper.
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(selector.isVisible());

        RecyclerView list = selector.findViewById(R.id.map_types_list);
        // One row for each MapProvider value passed in.
        assertEquals(4, list.getAdapter().getItemCount());
        // With nothing scrolled, the third laid-out child is the third value passed in.
        View osm = list.getChildAt(2);
        assertEquals(activity.getString(R.string.osm), ((TextView) osm.findViewById(R.id.map_name)).getText().toString());
        osm.performClick();
        // A tap reports its provider once through the listener.
        assertEquals(Arrays.asList(MapProvider.OSM), picked);

        selector.hide();
        assertFalse(selector.isVisible());
    }
}
