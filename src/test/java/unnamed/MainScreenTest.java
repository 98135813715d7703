package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.server.TaxiServer;

import telsanix.all.AppTestRunner;
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

/**
 * The main screen as the login hands off to it (no @Config(application): TelsaNixApplication and
 * the component start as in the app), against the server stand-in with a logged-in phone: the
 * connection alert, back with the exit question, the side menu opening a screen.
 */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    private TaxiServer server;
    private ActivityController<AuthorizedActivity> controller;
    private AuthorizedActivity activity;

    @Before
    public void openMainScreen() throws Exception {
        // Logged in as the login leaves it: the token and the firm's addresses (the socket's port
        // from the server's ws_port) saved.
        Persistence.instance.clearAll();
        server = new TaxiServer();
        ServerLogin.INSTANCE.start(server);
        Persistence.instance.saveValue("token", ApiConfig.token, false);
        Persistence.instance.setServerIpValue("127.0.0.1");
        Persistence.instance.setServerSocketPort(String.valueOf(server.getSocketPort()));
        controller = Robolectric.buildActivity(AuthorizedActivity.class).setup();
        activity = controller.get();
        // Settled: the first load of the created orders (its state hides the top alert) and the
        // socket connected (it is a connection source), both of which may land late on a slow machine.
        LoginTestSupport.waitFor("the first load and the socket", () ->
            activity.createdOrdersViewModel.statusLive.getValue() != null
                && Boolean.TRUE.equals(ConnectivityMonitor.connectionStateLiveDataInternal.getValue()));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLostConnectionShowsOfflineAndItsReturnShowsOnlineForAMoment() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ConnectivityMonitor.connectionStateLiveDataInternal.setValue(false);
        idle();
        TextView alert = activity.pointsBinding.topAlertView;
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals(activity.getString(R.string.top_alert_offline), alert.getText().toString());

        ConnectivityMonitor.connectionStateLiveDataInternal.setValue(true);
        idle();
        assertEquals(activity.getString(R.string.top_alert_online), alert.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, alert.getVisibility());
    }

    @Test
    public void backOnTheBareMainScreenAsksBeforeLeavingAndBackAgainStays() {
        activity.onBackPressed();
        idle();
        assertTrue(activity.exitDialogShown);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TelsaNixAlertDialog"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        assertFalse(activity.exitDialogShown);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TelsaNixAlertDialog"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSideMenuOpensTheRideHistoryAndClosesTheDrawer() {
        activity.toolbarBinding.menuButton.performClick();
        settleDrawer();
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        Fragment menu = activity.getSupportFragmentManager().findFragmentByTag("SecondaryFeaturesFragment");
        View history = findText(menu.requireView(), activity.getString(R.string.secondary_features_history));
        history.performClick();
        settleDrawer();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LastRidesFragment"));
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide to its end (the app opens and closes it animated; nothing draws here). */
    private void settleDrawer() {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.binding.drawerLayout.computeScroll();
        }
        idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
