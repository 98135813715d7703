/*
 * Builds the search through SearchAddressServiceProvider from an AuthorizedModule, the server
 * search constructor, each provider factory and Persistence.instance as the settings, while a
 * LoggedInServer runs. The suspend searchByCoords is called from Java through runBlocking, and the
 * first address for the given coordinates must be Dostyk Avenue 5. stop resets ApiConfig.token to
 * empty after ending the session, so the next test starts without this one's token.
 */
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
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;

/** Reverse geocoding of the map centre through the search the component builds from its providers. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class SearchAddressServiceProviderTest {
    private LoggedInServer server;

    @Before
    public void start() throws Exception {
        server = new LoggedInServer();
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

        // The continuation c is passed straight into searchByCoords, so the suspend call runs
        // inside runBlocking.
        SearchAddressService.SearchAddressResult found = call((s, c) -> search.searchByCoords(43.2591, 76.9561, c));
        AddressPoint first = found.getAddresses().get(0);
        assertEquals("Dostyk Avenue", first.street);
        assertEquals("5", first.house);
    }
}
