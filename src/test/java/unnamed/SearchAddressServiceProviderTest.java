package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.TaxiServer;
import telsanix.all.AppTestRunner;

/** M1 reverse geocoding of the map centre through the search the component builds from its providers. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // until TelsaNixApplication is in the build
public class SearchAddressServiceProviderTest {
    private static final String PHONE = "+996700123456";

    private TaxiServer server;

    @Before
    public void start() throws Exception {
        ResourcesManager.setApplication(RuntimeEnvironment.getApplication());
        // Persistence seeds ApiConfig when it loads, so it loads before the login.
        Persistence.instance.getCity();
        server = new TaxiServer();
        int port = server.start(0);
        ApiConfig.ip = "";
        ApiConfig.port = -1;
        ApiConfig.defaultIp = "127.0.0.1";
        ApiConfig.defaultPort = port;
        call((s, c) -> PasswordRequestClient.Companion.invoke().requestSmsPass(PHONE, "3", "wid", c));
        String hash = TaxiServer.sha512Hex(server.passwordFor(PHONE, 3));
        ApiConfig.token = call((s, c) -> new AuthorizationClientImpl().authorizeWithPass(PHONE, hash, 3, 4, "key", c));
    }

    @After
    public void stop() {
        server.stop();
        ApiConfig.token = "";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<Object, Continuation, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void theComponentsSearchAsksTheServerFirst() throws Exception {
        AuthorizedModule module = new AuthorizedModule();
        SearchAddressService search = (SearchAddressService) new SearchAddressServiceProvider(module,
                TelsaNixSearchAddressServiceImpl::new, new YandexSearchProviderFactory(module), new GoogleSearchProviderFactory(module),
                new OsmSearchAddressProvider(module), () -> Persistence.instance).get();

        SearchAddressService.SearchAddressResult found = call((s, c) -> search.searchByCoords(43.2591, 76.9561, c));
        AddressPoint first = found.getAddresses().get(0);
        assertEquals("Dostyk Avenue", first.street);
        assertEquals("5", first.house);
    }
}
