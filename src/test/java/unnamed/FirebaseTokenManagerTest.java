package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import com.google.firebase.iid.FirebaseInstanceId;

import telsanix.all.AppTestRunner;

/**
 * The push token as the program sends it: FirebaseTokenManager (made by MainViewModel) asks the
 * instance id for it when none is saved and sends it to the logged-in server, which saves it as the
 * last sent one.
 */
@RunWith(AppTestRunner.class)
public class FirebaseTokenManagerTest {
    private LoggedInServer server;

    @Before
    public void logIn() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theInstanceTokenIsSentToTheServer() {
        new FirebaseTokenManager();
        LoginTestSupport.waitFor("the token sent", () -> Persistence.instance.getString("lastsentfbtkn") != null);
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(),
                Persistence.instance.getString("lastsentfbtkn"));
    }
}
