package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginTestSupport.tap;
import static unnamed.LoginTestSupport.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.TaxiServer;
import telsanix.all.AppTestRunner;
import telsanix.all.ui.custom_views.FabWithText;
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

/**
 * The current order's page on the main screen (TelsaNixApplication as the manifest starts it, the
 * launcher and the login to Bishkek's firm, two points and Order) as the server stand-in moves
 * the order on: the whole page in the sheet in each state (scrolled on a small screen), its states
 * with the driver and car, the answer that the client is on the way, the driver's card, a new
 * driver, the cancel with the firm's reason, the shared location, the driver's chat message, the
 * rating sheet at the end, and the codes the firm pushes.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurrentOrderScreenTest {
    private static final String PHONE = "+996700123456";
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
        server = LoginTestSupport.startServer();
        controller = LoginTestSupport.logInFromTheLauncher(List.of("Kyrgyzstan", "Bishkek"), "700123456", () -> server.passwordFor(PHONE, 3));
        activity = controller.get();
        // The process's lifecycle (ProcessLifecycleOwner) is one object for all the tests of this class and
        // follows the first test's application only: this test's app, started in front, brings it there.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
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
        server.stop();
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
        // "I'm coming out": the answer goes to the driver's chat and the button goes.
        tap(fab(R.id.order_view_item_already_go));
        waitFor("the answer sent", () -> !activity.findViewById(R.id.order_view_item_already_go).isShown());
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

    /**
     * In each state the expanded sheet shows the whole page: the price, the addresses once a
     * driver is found, "Other driver", and the switch that shares the location with the driver.
     * On a phone's screen: the page once a driver is found is taller than Robolectric's default
     * screen (470 dp) holds.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSheetShowsTheWholePageInEachStateAndItsSwitchSharesTheLocation() {
        String[] states = {"search", "car_found", "car_arrived", "in_progress"};
        int[] titles = {R.string.current_orders_text_taxi_search, R.string.current_orders_text_driver_has_been_found,
                R.string.current_orders_text_driver_is_waiting, R.string.current_orders_text_in_the_car};
        for (int i = 0; i < states.length; i++) {
            server.setOrderState(orderId, states[i]);
            int title = titles[i];
            waitFor(states[i], () -> shows(title));
            // The page's new sizes reach the sheet (posted 200 ms after its layout).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (i == 0) {
                dragTheSheetUp();
            }
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.sheetBehavior.getState());
            assertWhole(R.id.order_view_item_parent);
            // The price: the subtitle while searching, then the details' first line.
            int price = i == 0 ? R.id.order_view_item_subtitle : R.id.order_view_item_order_details_subtitle;
            assertWhole(price);
            assertTrue(((TextView) activity.findViewById(price)).getText().toString().startsWith("About "));
            if (i > 0) {
                assertWhole(R.id.order_view_item_addresses);
                assertTrue(textsOf(activity.findViewById(R.id.order_view_item_addresses)).toString().contains("Manas Avenue"));
            }
            if (i == 1) {
                shot("current-order-car-found");
                assertWhole(R.id.order_view_item_search_new_driver_button);
                assertTrue(textsOf(activity.findViewById(R.id.order_view_item_search_new_driver_button))
                        .contains(activity.getString(R.string.current_orders_function_search_new_driver)));
            }
            if (i == 1 || i == 2) {
                assertWhole(R.id.order_view_item_show_location_container);
                shareTheLocation(i == 2);
                assertEquals(42.86, server.order(orderId).getAsJsonObject("client_location").get("lat").getAsDouble(), 1e-9);
            }
        }
    }

    /**
     * On Robolectric's default screen (320x470 dp) the page once a driver is found is taller than
     * the sheet: swiped up, it scrolls to the switch that shares the location. The driver's card
     * shows the driver and the car, no line empty.
     */
    @Test
    public void onTheDefaultScreenThePageScrollsToItsSwitchAndTheDriversCardShowsTheCar() {
        server.setOrderState(orderId, "car_found");
        waitFor("the driver found", () -> shows(R.string.current_orders_text_driver_has_been_found));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JsonObject driver = server.order(orderId).getAsJsonObject("driver");
        tap(activity.findViewById(R.id.order_view_item_driver_card));
        waitFor("the driver's card", () -> activity.findViewById(R.id.current_driver_car_info) != null
                && activity.findViewById(R.id.current_driver_car_info).isShown());
        View card = activity.getSupportFragmentManager().findFragmentByTag("CurrentDriverFragment").requireView();
        shot("current-order-driver-card");
        assertEquals(List.of(driver.get("name").getAsString(), driver.get("car").getAsString() + "\n"
                + driver.get("bort").getAsString() + "\n" + driver.get("phone").getAsString(), activity.getString(R.string.current_driver_close)), textsOf(card));
        tap(card.findViewById(R.id.current_driver_close));
        waitFor("the card closed", () -> activity.findViewById(R.id.current_driver_car_info) == null);

        String[] states = {"car_found", "car_arrived"};
        int[] titles = {R.string.current_orders_text_driver_has_been_found, R.string.current_orders_text_driver_is_waiting};
        for (int i = 0; i < states.length; i++) {
            server.setOrderState(orderId, states[i]);
            int title = titles[i];
            waitFor(states[i], () -> shows(title));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Up once, then again on the page (the sheet rises first, then the page scrolls).
            swipeUp(activity.findViewById(R.id.created_orders_view_pager));
            swipeUp(activity.findViewById(R.id.created_orders_view_pager));
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.sheetBehavior.getState());
            shot("current-order-small-" + states[i]);
            assertWhole(R.id.order_view_item_show_location_container);
            assertWhole(R.id.order_view_item_create_one_more_order_second);
            shareTheLocation(i == 1);
        }
    }

    /**
     * The page's switch tapped, and the device's next fix reaches the server. Still on from the
     * driver's way, it is tapped off first (the next fix stops the sharing), then on again.
     */
    private void shareTheLocation(boolean stillOn) {
        SwitchButton share = activity.findViewById(R.id.order_view_item_show_location_switch);
        if (stillOn) {
            tap(share);
            aFixOfTheDevice();
            waitFor("the sharing stopped", () -> !server.order(orderId).has("client_location"));
        }
        tap(share);
        aFixOfTheDevice();
        waitFor("the location on the server", () -> server.order(orderId).has("client_location"));
    }

    @Test
    public void theDriversChatMessageArrives() {
        server.setOrderState(orderId, "car_found");
        waitFor("the driver found", () -> shows(R.string.current_orders_text_driver_has_been_found));
        tap(fab(R.id.order_view_item_chat_with_driver));
        waitFor("the chat", () -> activity.findViewById(R.id.chat_messages_list) != null && activity.findViewById(R.id.chat_messages_list).isShown());
        server.driverSays(orderId, "I am at the entrance");
        waitFor("the driver's message", () -> texts().contains("I am at the entrance"));
        shot("current-order-chat");
    }

    @Test
    public void pushedAlertAndBannerShow() {
        server.pushCode(PHONE, "showAlert(\"Heavy traffic downtown\")");
        waitFor("the alert", () -> texts().contains("Heavy traffic downtown"));
        View ok = activity.getSupportFragmentManager().findFragmentByTag("TelsaNixAlertDialog").requireView()
                .findViewById(R.id.yandex_alert_yes);
        assertEquals(activity.getString(R.string.ok), ((TextView) ok).getText().toString());
        tap(ok);
        waitFor("the alert closed", () -> !texts().contains("Heavy traffic downtown"));

        server.pushCode(PHONE, "showBanner({\"text\":\"Rides are 10% off tonight\"})");
        waitFor("the banner", () -> texts().contains("Rides are 10% off tonight"));
        shot("current-order-banner");
    }

    /** A fix of the device, past the 10 s the updates keep between them (on the looper's clock). */
    private static void aFixOfTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.86);
        fix.setLongitude(74.6);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    /** The user's drag of the sheet by its handle up the screen; the sheet settles expanded. */
    private void dragTheSheetUp() {
        swipeUp(activity.findViewById(R.id.created_orders_arrow));
        waitFor("the sheet expanded", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
        });
    }

    /** The user's finger on the middle of what the screen shows of view, swept 600 px up, and what moves settled. */
    private void swipeUp(View view) {
        Rect seen = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view shown with a size, and each shown view in it whole. */
    private void assertWhole(int id) {
        View view = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertWholeUnder(view);
    }

    /** Nothing cut off of the shown views under view that have a size (the page shrinks a little as the sheet rises). */
    private void assertWholeUnder(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertWholeUnder(((ViewGroup) view).getChildAt(i));
            }
        } else if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            float scale = ((View) activity.findViewById(R.id.order_view_item_parent).getParent()).getScaleY();
            Rect seen = new Rect();
            assertTrue(view + " whole", view.getGlobalVisibleRect(seen)
                    && seen.width() >= (int) (view.getWidth() * scale) && seen.height() >= (int) (view.getHeight() * scale));
        }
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
