/*
 * Runs the app's network clients one after another against a local TaxiServer along the login
 * path: firms, phone masks and settings, an SMS password request, a rejected and then an accepted
 * authorization, and the calls made with the resulting token. Kotlin suspend methods are reached
 * from Java through call, which runs each one in runBlocking and casts its result. start points
 * ApiConfig's default address at the port the server reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.TaxiServer;
import telsanix.all.AppTestRunner;
import telsanix.client.api.main.exceptions.RequestException;

/** The app's own network clients (login path) against the server stand-in. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class NetworkClientsTest {
    private static final String PHONE = "+996700123456";

    private TaxiServer server;

    @Before
    public void start() throws Exception {
        server = new TaxiServer();
        int port = server.start(0);
        ApiConfig.ip = "";
        ApiConfig.port = -15;
        ApiConfig.defaultIp = "127.0.0.1";
        // Clients go to the default address, which is the port that start returned.
        ApiConfig.defaultPort = port;
        ApiConfig.token = "";
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<Object, Continuation, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void chooseAFirmAndLogIn() throws Exception {
        ServiceChooseClientImpl firms = new ServiceChooseClientImpl();
        List<FirmApiModel> all = call((s, c) -> firms.fetchFirms(ApiConfig.AUTH, c));
        assertEquals(5, all.size());
        FirmApiModel comfort = call((s, c) -> firms.getFirmByIds(1, 2, c));
        assertEquals("Alma Comfort", comfort.getServiceName());
        // A firm pair the server does not know comes back as null, not as an error.
        assertNull(call((s, c) -> firms.fetchServiceChooseResponse(9, 9, c)));

        List<PhoneMask> masks = call((s, c) -> new PhoneMasksClientImpl().fetchPhoneMasks(c));
        assertEquals("+996 (ddd) ddd-ddd", masks.get(1).getMask());

        SettingsApiModel settings = call((s, c) -> new SettingsClientImpl().loadSettings(3, 4, c));
        assertEquals("+996312000000", settings.getDispPhone());

        PasswordRequestResponse sent = call((s, c) -> PasswordRequestClient.Companion.invoke().requestSmsPass(PHONE, "3", "wid", c));
        assertEquals("sms", sent.getType());
        // The password the server issued for this phone and firm 3 is hashed to SHA-512 hex, the
        // form authorizeWithPass sends.
        String hash = TaxiServer.sha512Hex(server.passwordFor(PHONE, 3));

        AuthorizationClientImpl auth = new AuthorizationClientImpl();
        // A wrong hash must surface as a RequestException with code 400; if the call returns
        // instead, fail ends the test.
        try {
            call((s, c) -> auth.authorizeWithPass(PHONE, TaxiServer.sha512Hex("wrong"), 3, 4, "key", c));
            fail("a wrong password was taken");
        } catch (RequestException e) {
            assertEquals(400, e.code);
        }
        String token = call((s, c) -> auth.authorizeWithPass(PHONE, hash, 3, 4, "key", c));
        // The calls that follow run only after the token is stored in ApiConfig.token.
        ApiConfig.token = token;

        assertTrue(call((s, c) -> new PreferencesClientImpl().getCallPreference(c)));
        List<HelpProblemModel> help = call((s, c) -> new HelpProblemsClient().fetchProblemsList(c));
        assertEquals(HelpItem.Category.BOTH, help.get(0).toHelpItem().category);
        String terms = call((s, c) -> new TermsOfUseClientImpl().fetchTermsOfUse(4, c));
        assertTrue(terms.contains("Terms of use"));
    }
}
