/*
 * Drives TelsaNixEnterPhoneWidget with two countries built from mask strings, and records every
 * validity it reports through its PhoneInputListener. The data source offers both countries, and
 * its index callback does nothing. The test reads the formatted number after typing digits, after
 * switching country and after clearing the country. The last recorded validity is checked at each
 * step.
 */
package telsanix.all.ui.extra_views.telsanix_enter_phone_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import unnamed.Country;
import unnamed.PhoneInputListener;
import unnamed.PhoneWidgetListener;

/** The phone widget shapes the number by the chosen country's mask and reports when it is whole. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TelsaNixEnterPhoneWidgetTest {
    /**
     * Every setValid call is appended, so the last entry is the widget's latest verdict.
     */
    private final List<Boolean> validity = new ArrayList<>();
    private TelsaNixEnterPhoneWidget widget;
    private Country kazakhstan;
    private Country kyrgyzstan;

    /** A country as the server's mask makes it: each 'd' a digit, the rest fixed. */
    private static Country country(String name, String mask) {
        List<Country.Symbol> symbols = new ArrayList<>();
        for (char c : mask.toCharArray()) {
            // A 'd' becomes a PhoneMaskChar with -1 and any other character one with -2, each
            // keeping the character itself.
            symbols.add(new Country.PhoneMaskChar(c == 'd' ? -1 : -2, c));
        }
        return new Country(name, "http://127.0.0.1:1/img/" + name, symbols);
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            // Digits are appended one at a time to the Editable, so the widget reacts to each
            // character as it would to typing.
            widget.phoneEditText.getText().append(c);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        widget = new TelsaNixEnterPhoneWidget(activity, null);
        kazakhstan = country("Kazakhstan", "+7 (ddd) ddd-dd-dd");
        kyrgyzstan = country("Kyrgyzstan", "+996 (ddd) ddd-ddd");
        widget.setDelegate(new PhoneInputListener() {
            @Override
            public void setValid(boolean valid) {
                validity.add(valid);
            }
        });
        widget.setDataSource(new PhoneWidgetListener() {
            @Override
            public List<Country> getCountries() {
                return Arrays.asList(kazakhstan, kyrgyzstan);
            }

            @Override
            public void onCountryIndexChanged(int index) {
            }
        });
    }

    @Test
    public void numberFollowsTheMaskAndIsValidOnlyWhenWhole() {
        widget.selectCountry(kyrgyzstan);
        assertEquals("Kyrgyzstan", widget.countryCodeView.getText().toString());
        // Choosing a country enables the field.
        assertTrue(widget.phoneEditText.isEnabled());
        assertEquals(13, widget.getValidSymbolsCount());

        type("70012345");
        // Eight digits fill eight of the nine digit slots in "+996 (ddd) ddd-ddd", so the number
        // is not yet valid.
        assertEquals("+996 (700) 123-45", widget.getPhoneNumber());
        assertFalse(validity.get(validity.size() - 1));
        type("6");
        assertEquals("+996 (700) 123-456", widget.getPhoneNumber());
        // The ninth digit fills the last slot, and the widget reports valid.
        assertTrue(validity.get(validity.size() - 1));
        // The mask is terminated: a digit more changes nothing.
        type("9");
        assertEquals("+996 (700) 123-456", widget.getPhoneNumber());

        // Another country clears the number and masks by its own rule.
        widget.selectCountry(kazakhstan);
        // Switching country empties the number and reports it invalid.
        assertEquals("", widget.getPhoneNumber());
        assertFalse(validity.get(validity.size() - 1));
        // setPhoneNumber takes bare digits: ten digits fill the Kazakh mask's ten slots, giving a
        // valid number.
        widget.setPhoneNumber("7011234567");
        assertEquals("+7 (701) 123-45-67", widget.getPhoneNumber());
        assertTrue(validity.get(validity.size() - 1));

        // Without a country the field takes no number.
        widget.selectCountry(null);
        // With no country the field is disabled and counts no symbols.
        assertFalse(widget.phoneEditText.isEnabled());
        assertEquals(0, widget.getValidSymbolsCount());
    }
}
