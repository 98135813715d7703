/*
 * Checks that the entrance view model reports a rejected session as an authentication error with
 * no entrances, then loads the entrances once a valid token is set and retry is called. The local
 * server is started on the port that start(0) returns and made the default address. A login then
 * yields a real session token, and ApiConfig.token is cleared again so the test alone decides
 * which token each request carries. ApiConfig's fields are static, so the after step resets the
 * token for the tests that follow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.TaxiServer;
import telsanix.all.AppTestRunner;

/** Entrance: the entrances of the pick-up address load from the server; a failed load can be retried. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class EntranceViewModelTest {
    private static final String PHONE = "+996700123456";

    private TaxiServer server;
    private String token;

    @Before
    public void start() throws Exception {
        server = new TaxiServer();
        int port = server.start(0);
        ApiConfig.ip = "";
        ApiConfig.port = -1;
        ApiConfig.defaultIp = "127.0.0.1";
        ApiConfig.defaultPort = port;
        // Logs in as PHONE for firm 3 and service 4 and keeps the returned token; the next line
        // clears it from ApiConfig so the first load cannot use it.
        token = LoggedInServer.login(server, PHONE, 3, 4);
        ApiConfig.token = "";
    }

    @After
    public void stop() {
        server.stop();
        ApiConfig.token = "";
    }

    @Test
    public void aFailedLoadIsShownAndRetried() throws Exception {
        // The view model's first load starts from its constructor, since no call follows, and this
        // token makes it end in the error.
        ApiConfig.token = "not a session";
        EntranceViewModel viewModel = new EntranceViewModel(new EntranceRepository());
        LoginTestSupport.waitFor("the error", () -> viewModel.error.getValue() != null);
        assertEquals(ErrorKind.AUTHENTICATION_ERROR, viewModel.error.getValue());
        assertNull(viewModel.entrancesState.getValue());

        ApiConfig.token = token;
        // retry() loads again, now with the token from the login in ApiConfig.
        viewModel.retry();
        LoginTestSupport.waitFor("the entrances", () -> viewModel.entrancesState.getValue() != null);
        List<String> names = new ArrayList<>();
        for (Entrance entrance : viewModel.entrancesState.getValue().entrances) {
            names.add(entrance.getName());
        }
        assertEquals("1", names.get(0));
        // After the load, rawEntrances holds as many entries as the shown state.
        assertEquals(names.size(), viewModel.rawEntrances.size());
        assertNull(viewModel.error.getValue());
    }
}
