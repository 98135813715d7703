/*
 * Feeds raw code strings to RawCodeParser and reads the CodeEvent that its events LiveData then
 * holds. A showAlert call with a quoted string gives an info-dialog event carrying the text. A
 * showBanner call with a JSON object gives a banner event whose BannerData carries the text. An
 * unknown call or a banner that is not JSON leaves the value null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The codes the firm pushes over the socket, as the main screen gets them to show. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class RawCodeParserTest {

    private static CodeEvent run(RawCodeParser parser, String code) {
        parser.parseRawCode(code);
        // Idling the main looper lets whatever the parse posted there run before getValue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return parser.getEvents().getValue();
    }

    @Test
    public void alertsAndBannersBecomeTheirEvents() {
        RawCodeParser parser = new RawCodeParser();
        CodeEvent alert = run(parser, "showAlert('\"Tariffs changed\"')");
        assertEquals(SocketCodeExecutor.EventType.EVENT_SHOW_INFO_DIALOG, alert.type);
        assertEquals("Tariffs changed", alert.data);

        CodeEvent banner = run(parser, "showBanner({\"text\":\"Ride for half price\"})");
        assertEquals(SocketCodeExecutor.EventType.EVENT_SHOW_BANNER, banner.type);
        assertEquals("Ride for half price", ((SocketCodeExecutor.BannerData) banner.data).getText());
    }

    @Test
    public void unknownCodesAndBadBannersShowNothing() {
        RawCodeParser parser = new RawCodeParser();
        assertNull(run(parser, "reloadTariffs()"));
        // This is the same parser as on the line above and the value is still null, so a banner
        // that is not JSON sets nothing either.
        assertNull(run(parser, "showBanner(not json)"));
    }
}
