package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginTestSupport.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.TaxiServer;
import telsanix.all.AppTestRunner;
import telsanix.all.ui.custom_views.FabWithText;
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

/**
 * The current order's page on the main screen (TelsaNixApplication as the manifest starts it, the
 * main screen reached as MainScreenTest does, two points and Order) as the server stand-in moves
 * the order on: its states with the driver and car, a new driver, the cancel with the firm's
 * reason, the shared location, the driver's chat message, the rating sheet at the end, and the
 * codes the firm pushes.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The process's lifecycle (ProcessLifecycleOwner) starts once per JVM, with the first test's
// application: the location test, which needs the app started in front, runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CurrentOrderScreenTest {
    private LoggedInServer session;
    private TaxiServer server;
    private ActivityController<AuthorizedActivity> controller;
    private AuthorizedActivity activity;
    private int orderId;

    @Before
    public void openTheOrderPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The tracker is one object for all the tests of this class: its client takes this test's application.
        LocationTracker.locationClient = LocationServices.getFusedLocationProviderClient(app);
        session = new LoggedInServer().applyFirm();
        server = session.server();
        Persistence.instance.saveValue("token", ApiConfig.token, false);
        controller = Robolectric.buildActivity(AuthorizedActivity.class).setup();
        activity = controller.get();
        // Two points of the route, as the address sheet hands them to the order, then Order.
        waitFor("the order button", () -> activity.findViewById(R.id.authorized_order_button).isShown());
        activity.currentOrderViewModel.setRoutePoint(0, new AddressPoint("Bishkek", "Chuy Avenue", "10", 42.876, 74.604, null, 7,
                AddressPoint.AddressType.Address, null, null, null), true);
        activity.currentOrderViewModel.setRoutePoint(1, new AddressPoint("Bishkek", "Manas Avenue", "5", 42.86, 74.586, null, 8,
                AddressPoint.AddressType.Address, null, null, null), true);
        tap(activity.findViewById(R.id.authorized_order_button));
        waitFor("the order on the server", () -> !server.orderIds().isEmpty());
        orderId = server.orderIds().get(0);
        // The order screen sends no pre-order date as an empty one.
        assertEquals("", server.order(orderId).get("date_pre").getAsString());
        // The page of the searching order, and the socket the stand-in pushes the order's changes on.
        waitFor("the order's page and the socket", () -> shows(R.string.current_orders_text_taxi_search)
                && Boolean.TRUE.equals(ConnectivityMonitor.connectionStateLiveDataInternal.getValue()));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        session.stop();
    }

    @Test
    public void thePageFollowsTheRideAndTheRatingSheetOpensAtItsEnd() throws Exception {
        server.setOrderState(orderId, "car_found");
        JsonObject driver = server.order(orderId).getAsJsonObject("driver");
        waitFor("the driver found", () -> shows(R.string.current_orders_text_driver_has_been_found));
        assertTrue(texts().contains(driver.get("name").getAsString()));
        assertTrue(texts().contains(driver.get("bort").getAsString()));
        assertTrue(texts().contains(driver.get("car").getAsString()));
        // The page whole (the screen shows its top over the map).
        shot("current-order-driver-found", activity.findViewById(R.id.order_view_item_parent));

        // Another driver: the question whether to put this one on the black list, answered yes
        // with the box left empty.
        tap(fab(R.id.order_view_item_search_new_driver_button));
        tapYes();
        waitFor("the search again", () -> shows(R.string.current_orders_text_taxi_search));
        assertEquals("search", server.order(orderId).get("status").getAsString());

        server.setOrderState(orderId, "car_found");
        server.setOrderState(orderId, "car_arrived");
        waitFor("the driver waiting", () -> shows(R.string.current_orders_text_driver_is_waiting));
        server.setOrderState(orderId, "in_progress");
        waitFor("the ride", () -> shows(R.string.current_orders_text_in_the_car));
        server.setOrderState(orderId, "completed");
        waitFor("the rating sheet", () -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("RateMyRide");
            return sheet != null && sheet.getView() != null && sheet.getView().isShown();
        });
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("RateMyRide").requireView();
        assertTrue(texts().contains(driver.get("name").getAsString()));
        shot("current-order-rating");

        MaterialRatingBar stars = sheet.findViewById(R.id.order_rating_rating_bar);
        assertTrue(stars.isShown());
        stars.setRating(2f);
        RecyclerView reasons = sheet.findViewById(R.id.order_rating_reasons_list);
        waitFor("the reasons of two stars", () -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        reasons.layout(0, 0, 1000, 1000);
        View reason = reasons.findViewHolderForAdapterPosition(0).itemView;
        String reasonText = textsOf(reason).get(0);
        tap(reason);
        tap(sheet.findViewById(R.id.order_rating_submit));
        waitFor("the rating on the server", () -> server.order(orderId).has("stars"));
        assertEquals(2, server.order(orderId).get("stars").getAsInt());
        assertTrue(server.order(orderId).get("rating_comment").getAsString().contains(reasonText));
    }

    @Test
    public void cancelOffersTheFirmsReasonsAndSendsTheChosenOne() {
        tap(fab(R.id.order_view_item_cancel_order_first));
        tapYes();
        waitFor("the reasons", () -> {
            View list = activity.findViewById(R.id.cancel_reasons);
            return list != null && list.isShown() && texts().contains("Changed my plans");
        });
        assertTrue(texts().containsAll(List.of("Waited too long", "Changed my plans", "Ordered by mistake")));
        shot("current-order-cancel-reasons");

        ListView list = activity.findViewById(R.id.cancel_reasons);
        View row = list.getChildAt(1);
        assertEquals("Changed my plans", textsOf(row).get(0));
        assertTrue(row.isShown());
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        waitFor("the cancel on the server", () -> "canceled".equals(server.order(orderId).get("status").getAsString()));
        assertEquals("Changed my plans", server.order(orderId).get("cancel_reason").getAsString());
        waitFor("the page gone", () -> !shows(R.string.current_orders_text_taxi_search) && activity.findViewById(R.id.cancel_reasons) == null);
    }

    @Test
    public void aSharedLocationAndTheDriversChatMessageArrive() {
        server.setOrderState(orderId, "car_found");
        waitFor("the driver found", () -> shows(R.string.current_orders_text_driver_has_been_found));
        tap(activity.findViewById(R.id.order_view_item_show_location_switch));
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A fix of the device, past the 10 s the updates keep between them (on the looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.86);
        fix.setLongitude(74.6);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        waitFor("the location on the server", () -> server.order(orderId).has("client_location"));
        assertEquals(42.86, server.order(orderId).getAsJsonObject("client_location").get("lat").getAsDouble(), 1e-9);

        tap(fab(R.id.order_view_item_chat_with_driver));
        waitFor("the chat", () -> activity.findViewById(R.id.chat_messages_list) != null && activity.findViewById(R.id.chat_messages_list).isShown());
        server.driverSays(orderId, "I am at the entrance");
        waitFor("the driver's message", () -> texts().contains("I am at the entrance"));
        shot("current-order-chat");
    }

    @Test
    public void pushedAlertAndBannerShow() {
        server.pushCode(session.phone, "showAlert(\"Heavy traffic downtown\")");
        waitFor("the alert", () -> texts().contains("Heavy traffic downtown"));
        View ok = activity.getSupportFragmentManager().findFragmentByTag("TelsaNixAlertDialog").requireView()
                .findViewById(R.id.yandex_alert_yes);
        assertEquals(activity.getString(R.string.ok), ((TextView) ok).getText().toString());
        tap(ok);
        waitFor("the alert closed", () -> !texts().contains("Heavy traffic downtown"));

        server.pushCode(session.phone, "showBanner({\"text\":\"Rides are 10% off tonight\"})");
        waitFor("the banner", () -> texts().contains("Rides are 10% off tonight"));
        shot("current-order-banner");
    }

    /** Yes in the question the page asks. */
    private static void tapYes() {
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
    }

    /** The button of a FabWithText on the order's page. */
    private View fab(int id) {
        return ((FabWithText) activity.findViewById(id)).getFab();
    }

    private static void tap(View view) {
        assertTrue("shown: " + view, view.isShown());
        view.performClick();
    }

    private boolean shows(int text) {
        return texts().contains(activity.getString(text));
    }

    /** The texts of the shown TextViews on the screen. */
    private List<String> texts() {
        return textsOf(activity.getWindow().getDecorView());
    }

    private static List<String> textsOf(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void shot(String name) {
        shot(name, activity.getWindow().getDecorView());
    }

    private static void shot(String name, View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
