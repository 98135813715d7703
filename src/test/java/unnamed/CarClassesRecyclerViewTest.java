/*
 * Puts the car class strip in a bare activity at 1080 by 400 and feeds it two tariffs, a price, an
 * extra price and bonuses. It checks what the cards show and what a tap reports, with both
 * listeners appending to lists. The main looper is idled after setup and after the tap, so the
 * adapter has bound its holders and posted work has run before the checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import telsanix.client.carclassesview.CarClassesRecyclerView;
import telsanix.global_sev.R;

/** The car classes strip shows the selected tariff's price and bonuses and reports a tapped tariff. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class CarClassesRecyclerViewTest {

    @Test
    public void selectedTariffShowsItsPriceAndATapSelectsAnotherFirmsTariff() {
        TextSizeChanger.Holder.instance = TextSizeManager.INSTANCE;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CarClassesRecyclerView strip = new CarClassesRecyclerView(activity, null);
        // A fixed size lets both cards lay out, so findViewHolderForAdapterPosition finds each of
        // them.
        activity.setContentView(strip, new ViewGroup.LayoutParams(1080, 400));
        List<Integer> selected = new ArrayList<>();
        List<Pair<Integer, Integer>> firms = new ArrayList<>();
        strip.setSelectListener(position -> {
            selected.add(position);
            return Unit.INSTANCE;
        });
        strip.setChangeFirmListener(firm -> {
            firms.add(firm);
            return Unit.INSTANCE;
        });

        List<CarClass> classes = new ArrayList<>();
        classes.add(new CarClass(1, "Economy", "Any car", null, null, null, new ArrayList<>()));
        // Comfort has 1 and 2 where Economy has null; the tap below reports them as the pair (1,
        // 2).
        classes.add(new CarClass(2, "Comfort", "A newer car", null, 1, 2, new ArrayList<>()));
        strip.setCarClasses(classes);
        strip.setCurrencyCharacter("KZT");
        // Marks position 0 as selected, which is why the price appears on Economy and not on
        // Comfort.
        strip.setOrderInfo(new TariffChange(-1, 0, false));
        strip.setPriceAndProgress(450.0, false);
        strip.setAdditionalPrice(50.0);
        strip.setSelectedBonuses(12.5);
        shadowOf(Looper.getMainLooper()).idle();

        CarClassViewHolder economy = (CarClassViewHolder) strip.findViewHolderForAdapterPosition(0);
        CarClassViewHolder comfort = (CarClassViewHolder) strip.findViewHolderForAdapterPosition(1);
        // 450 and the extra 50 print with no decimals and the currency last, while the bonus 12.5
        // keeps its fraction.
        assertEquals("~ 450 + 50 KZT", economy.price.getText().toString());
        assertEquals("Бонусы: 12.5 KZT", economy.bonus.getText().toString());
        assertEquals(View.GONE, comfort.price.getVisibility());

        comfort.card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), selected);
        assertEquals(List.of(new Pair<>(1, 2)), firms);
    }
}
