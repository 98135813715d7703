package unnamed

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.describe
import unnamed.LoginTestSupport.texts
import unnamed.LoginTestSupport.shownText

/**
 * The order form on the main screen, logged in to the server stand-in, through the shown controls:
 * the wishes (their rows and clear buttons), the payment methods, and the order's creation (the
 * options alert, what the server holds, Google Pay's refusal, a server that is down); and as a new
 * user of Alma Comfort reaches it from the launcher: the car classes priced, the options kept, the
 * server's price on the order page, the question before an order, a 2GIS link's route.
 */
@RunWith(AppTestRunner::class)
class OrderFormTest {
    private lateinit var logged: LoggedInServer
    private var server: TaxiServer? = null
    private var controller: ActivityController<AuthorizedActivity>? = null
    private lateinit var activity: AuthorizedActivity

    /** The main screen opened straight away, logged in to firm 3 (LoggedInServer). */
    private fun openMainScreen() {
        logged = LoggedInServer().applyFirm()
        server = logged.server()
        Persistence.instance.saveValue("token", ApiConfig.token, false)
        // The firm's settings, as the login's phone step loads them (the process keeps its first start).
        (ResourcesManager.getScopeHolder(ResourcesManager.getApplicationScope()).component as AuthorizedComponentImpl)
            .interactorFactory.get().loadSettings(Persistence.instance.firmId, Persistence.instance.serviceIdPref)
        controller = Robolectric.buildActivity(AuthorizedActivity::class.java).setup()
        activity = controller!!.get()
        LoginTestSupport.waitFor("the first load, the firm's settings and the payment methods") {
            activity.createdOrdersViewModel.statusLive.value != null
                && Persistence.instance.getMaxPriceIncrease() > 0
                && activity.paymentViewModel.paymentMethods.value != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** From the launcher (opened with link, if any), through the login, to the main screen. */
    private fun logIn(link: Uri? = null) {
        server = LoginTestSupport.startServer()
        controller = LoginTestSupport.logIn(server!!, link)
        activity = controller!!.get()
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        server?.stop()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(view: View) {
        LoginTestSupport.tap(view)
        settle()
    }

    private fun button(id: Int): View = activity.findViewById(id)

    private fun fragment(tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    /** The row of a list that shows text. */
    private fun row(root: View, text: String): View {
        var view: View = shownText(root, text) ?: throw AssertionError("no row $text in ${texts(root)}")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun wishes(id: Int) = (fragment("All order options")!!.requireView().findViewById<View>(id)
            as telsanix.all.ui.custom_views.OrderWishesMenuItem)

    private val payment get() = activity.findViewById<TextView>(R.id.authorized_payment_button)

    private fun sheetView(tag: String) = fragment(tag)!!.requireView()

    /** Two points of the route, as the address sheet hands them to the order. */
    private fun twoPoints() {
        activity.currentOrderViewModel.setRoutePoint(0, AddressPoint("Almaty", "Abay Avenue", "10", 43.2406, 76.9455, null, 7, AddressPoint.AddressType.Address, null, null, null), true)
        activity.currentOrderViewModel.setRoutePoint(1, AddressPoint("Almaty", "Dostyk Avenue", "5", 43.259, 76.956, null, 8, AddressPoint.AddressType.Address, null, null, null), true)
        settle()
    }

    /** The message over the screen (PagerFragment): its text, then OK takes it away. */
    private fun message(): String {
        LoginTestSupport.waitFor("a message") { fragment(PagerFragment.TAG)?.view?.isShown == true }
        val view = sheetView(PagerFragment.TAG)
        val text = view.findViewById<TextView>(R.id.pager_message_text)
        assertTrue(text.isShown)
        tap(view.findViewById(R.id.pager_message_ok))
        return text.text.toString()
    }

    /** The created order's page: "one more order" (its round button) brings the order form back. */
    private fun orderAnotherCar() {
        val shown = {
            (activity.findViewById<View>(R.id.order_view_item_create_one_more_order_first) as? telsanix.all.ui.custom_views.FabWithText)
                ?.fab?.takeIf { it.isShown && it.hasOnClickListeners() }
        }
        LoginTestSupport.waitFor("the order's page") { shown() != null }
        tap(shown()!!)
        LoginTestSupport.waitFor("the order form") { activity.findViewById<View>(R.id.authorized_order_button).isShown }
    }

    private fun back() {
        activity.onBackPressed()
        settle()
    }

    /** Ticks the options (by name) in the options sheet the wishes menu opens, and confirms. */
    private fun tickOptions(vararg names: String) {
        tap(wishes(R.id.order_wishes_options_item))
        LoginTestSupport.waitFor("the options") { shownText(sheetView("OptionsFragment"), names[0]) != null }
        names.forEach { tap(row(sheetView("OptionsFragment"), it)) }
        tap(sheetView("OptionsFragment").findViewById(R.id.options_confirm))
    }

    @Test
    fun theWishesRowsShowWhatWasChosenAndEachClearEmptiesItsOwnRow() {
        openMainScreen()
        twoPoints()
        tap(button(R.id.authorized_options_button))
        val menu = fragment("All order options")!!
        // The comment for the driver.
        tap(wishes(R.id.order_wishes_comment_for_driver_menu_item))
        fragment("adc")!!.requireView().findViewById<EditText>(R.id.comment_for_driver_input).setText("by the gate")
        tap(fragment("adc")!!.requireView().findViewById(R.id.comment_for_driver_confirm))
        // Another person's phone.
        tap(wishes(R.id.order_wishes_order_for_friend_item))
        fragment("OrderForAnotherPerson")!!.requireView().findViewById<TelsaNixEnterPhoneWidget>(R.id.order_for_friend_enter_phone)
            .setPhoneNumber("+996555123456")
        tap(fragment("OrderForAnotherPerson")!!.requireView().findViewById(R.id.order_for_friend_accept))
        // A pre-order time.
        tap(wishes(R.id.order_wishes_pre_order_menu_item))
        tap(fragment("potf")!!.requireView().findViewById(R.id.pre_order_accept_time))
        // Two options.
        tickOptions("Child seat", "Pet")
        // A higher price: two steps (the stand-in's step is 50), confirmed.
        tap(wishes(R.id.order_wishes_regulator))
        val price = fragment("cprdlg") as ChangePriceFragment
        price.getBinding3().numberPickerChangePrice.value = 2
        tap(price.getBinding3().acceptChangePrice)
        tap(activity.supportFragmentManager.fragments.filterIsInstance<YandexAlertDialogFragment>().single().getBinding().yandexAlertYes)
        LoginTestSupport.waitFor("the rows") { wishes(R.id.order_wishes_regulator).subtitle.isShown }
        val rows = texts(menu.requireView())
        listOf("Child seat, Pet", "by the gate", activity.getString(R.string.added_price, "100.0")).forEach {
            assertTrue("$it in $rows", it in rows)
        }
        val phone = { texts(menu.requireView()).any { it.filter(Char::isDigit) == "996555123456" } }
        assertTrue(phone())
        assertTrue(rows.any { Regex("\\d\\d:\\d\\d").matches(it) })
        // Priced again with the added price.
        LoginTestSupport.waitFor("the price with the added price") {
            activity.currentOrderViewModel.routeState.value != null
                && priceCalculator().calcPriceData().value?.first?.additionalPrice == 100.0
        }

        // Each clear button empties its own row: the comment's leaves the phone, and the other way round.
        tap(wishes(R.id.order_wishes_comment_for_driver_menu_item).fab)
        assertFalse("by the gate" in texts(menu.requireView()))
        assertTrue(phone())
        tap(wishes(R.id.order_wishes_order_for_friend_item).fab)
        assertFalse(phone())
        assertEquals("", activity.currentOrderViewModel.currentOrder().driverComment)
    }

    private fun priceCalculator(): PriceCalculator =
        (ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent()
            as AuthorizedComponentImpl.AuthorizedSubcomponentImpl).priceCalculatorProvider.get()

    @Test
    fun eachPaymentMethodIsSetAndAWrongPinIsRefused() {
        openMainScreen()
        tap(button(R.id.authorized_payment_button))
        val sheet = { sheetView("PaymentMethsDF") }
        tap(sheet().findViewById(R.id.payments_corporative))
        assertEquals(activity.getString(R.string.payment_method_corp_bill), payment.text.toString())
        tap(sheet().findViewById(R.id.payments_balance_kg))
        assertEquals(activity.getString(R.string.payment_method_balance_kg), payment.text.toString())
        assertTrue(sheet().findViewById<View>(R.id.payments_google_pay).isShown)
        // A PIN code: a wrong one is refused by the server, the right one is the payment.
        tap(sheet().findViewById(R.id.payments_pincode))
        sheetView("PinCodeChooser").findViewById<EditText>(R.id.pin_code_text_input_edit_text).setText("11111111")
        tap(sheetView("PinCodeChooser").findViewById(R.id.pin_code_confirm))
        assertEquals(activity.getString(R.string.payment_method_pin_code_non_valid_pin_code), message())
        LoginTestSupport.waitFor("the PIN sheet closed") { fragment("PinCodeChooser") == null }
        tap(sheet().findViewById(R.id.payments_pincode))
        sheetView("PinCodeChooser").findViewById<EditText>(R.id.pin_code_text_input_edit_text).setText("12345678")
        tap(sheetView("PinCodeChooser").findViewById(R.id.pin_code_confirm))
        LoginTestSupport.waitFor("the PIN accepted") { fragment("PinCodeChooser") == null }
        assertEquals(activity.getString(R.string.payment_method_pin_code), payment.text.toString())
        assertEquals("12345678", activity.currentOrderViewModel.currentOrder().pinCode)
        // A saved card, then that card deleted: back to cash.
        tap(shownText(sheet(), "4111 11** **** 1111")!!)
        assertEquals("4111 11** **** 1111", payment.text.toString())
        tap((row(sheet(), "4111 11** **** 1111").findViewById(R.id.payment_card_settings)))
        tap(sheetView("cafgmsy").findViewById(R.id.card_actions_delete))
        LoginTestSupport.waitFor("the card deleted") { shownText(sheet(), "4111 11** **** 1111") == null }
        assertEquals(activity.getString(R.string.payment_method_cash), payment.text.toString())
        tap(sheet().findViewById(R.id.payments_cash))
        assertEquals(activity.getString(R.string.payment_method_cash), payment.text.toString())
        // Bonuses to spend on the order.
        tap(sheet().findViewById(R.id.payments_bonuses))
        LoginTestSupport.waitFor("the bonuses") { fragment("BonusesBottomSheet")?.view?.findViewById<telsanix.all.ui.extra_views.DynamicDividerDistanceNumberPicker>(R.id.bonus_picker)?.maxValue ?: 0 > 0 }
        val picker = sheetView("BonusesBottomSheet").findViewById<telsanix.all.ui.extra_views.DynamicDividerDistanceNumberPicker>(R.id.bonus_picker)
        picker.value = 1
        tap(sheetView("BonusesBottomSheet").findViewById(R.id.bonus_commit))
        LoginTestSupport.waitFor("the bonuses on the order") { activity.currentOrderViewModel.currentOrder().bonus > 0.0 }
    }

    @Test
    fun orderWithOptionsAsksFirstThenTheServerHoldsItAndGooglePaysRefusalAndADownServerAreShown() {
        openMainScreen()
        val server = logged.server()
        twoPoints()
        tap(button(R.id.authorized_options_button))
        tickOptions("Pet")
        tap(wishes(R.id.order_wishes_comment_for_driver_menu_item))
        sheetView("adc").findViewById<EditText>(R.id.comment_for_driver_input).setText("by the gate")
        tap(sheetView("adc").findViewById(R.id.comment_for_driver_confirm))
        back()
        tap(button(R.id.authorized_payment_button))
        tap(sheetView("PaymentMethsDF").findViewById(R.id.payments_corporative))
        back()

        // The options alert lists the chosen option; "don't ask anymore", then the order.
        tap(button(R.id.authorized_order_button))
        val alert = { sheetView(OrderFormObservers.OPTIONS_ALERT_TAG) }
        LoginTestSupport.waitFor("the alert's options") { "Pet" in texts(alert()) }
        tap(alert().findViewById(R.id.options_alert_dont_ask_anymore))
        LoginTestSupport.waitFor("the price on the button") { alert().findViewById<View>(R.id.options_alert_create_order_button).hasOnClickListeners() }
        tap(alert().findViewById(R.id.options_alert_create_order_button))
        LoginTestSupport.waitFor("the order on the server") { server.orderIds().isNotEmpty() }
        val order = server.order(server.orderIds()[0])
        assertEquals(2, order.getAsJsonArray("points").size())
        assertEquals("by the gate", order.get("comment").asString)
        // The car class (Economy, 1), then the option (Pet, 2).
        assertEquals("[1,2]", order.get("options").toString())
        assertTrue(order.get("cashless").asBoolean)
        LoginTestSupport.waitFor("the wait message gone") { fragment(ProgressDialogFragment.TAG) == null }

        // Back to the order form: Order again makes the next order without asking.
        orderAnotherCar()
        twoPoints()
        tap(button(R.id.authorized_order_button))
        assertNull(fragment(OrderFormObservers.OPTIONS_ALERT_TAG))
        LoginTestSupport.waitFor("the second order") { server.orderIds().size == 2 }

        // Google Pay answers unpaid: the refusal is shown and no order is made.
        orderAnotherCar()
        twoPoints()
        tap(button(R.id.authorized_payment_button))
        tap(sheetView("PaymentMethsDF").findViewById(R.id.payments_google_pay))
        back()
        tap(button(R.id.authorized_order_button))
        assertEquals(activity.getString(R.string.google_pay_not_paid), message())
        assertEquals(2, server.orderIds().size)

        // With the server down the order's error is shown.
        tap(button(R.id.authorized_payment_button))
        tap(sheetView("PaymentMethsDF").findViewById(R.id.payments_cash))
        back()
        server.stop()
        tap(button(R.id.authorized_order_button))
        assertEquals(activity.getString(R.string.order_create_error), message())
    }

    @Test
    fun aRidePaidFromThePhoneBalanceIsConfirmedWithTheSmsCode() {
        openMainScreen()
        val server = logged.server()
        twoPoints()
        tap(button(R.id.authorized_payment_button))
        tap(sheetView("PaymentMethsDF").findViewById(R.id.payments_balance_kg))
        back()
        tap(button(R.id.authorized_order_button))
        // The ride's end comes on the socket, so the socket is up before the driver ends it.
        LoginTestSupport.waitFor("the order on the server and the socket") {
            server.orderIds().isNotEmpty() && ConnectivityMonitor.connectionStateLiveDataInternal.value == true
        }
        val id = server.orderIds()[0]
        logged.complete(id)
        LoginTestSupport.waitFor("the SMS code sheet") { fragment(OrderFormObservers.MOBILE_PAYMENT_TAG)?.view?.isShown == true }
        // The completed ride opens its rating sheet too: where it lies on top, the user closes it first.
        LoginTestSupport.waitFor("the rating sheet") { fragment("RateMyRide") != null }
        val stack = activity.supportFragmentManager
        if (stack.getBackStackEntryAt(stack.backStackEntryCount - 1).name == "RateMyRide") {
            activity.onBackPressed()
            LoginTestSupport.waitFor("the rating sheet closed") { fragment("RateMyRide") == null }
        }
        val code = server.order(id).get("payment_sms_code").asString
        val pin = { sheetView(OrderFormObservers.MOBILE_PAYMENT_TAG).findViewById<EditText>(R.id.mobile_payment_pin_view) }
        pin().setText(if (code == "0000") "1111" else "0000")
        tap(sheetView(OrderFormObservers.MOBILE_PAYMENT_TAG).findViewById(R.id.mobile_payment_confirm))
        assertEquals(ResourcesManager.instance.describe(ErrorKind.UNEXPECTED_ERROR), message())
        pin().setText(code)
        tap(sheetView(OrderFormObservers.MOBILE_PAYMENT_TAG).findViewById(R.id.mobile_payment_confirm))
        LoginTestSupport.waitFor("the sheet closed") { fragment(OrderFormObservers.MOBILE_PAYMENT_TAG) == null }
        assertTrue(server.order(id).get("paid").asBoolean)
    }

    private val strip get() = activity.findViewById<RecyclerView>(R.id.authorized_car_classes)

    /** The price the strip shows under the car class, or null while none shows. */
    private fun price(carClass: String): String? =
        shownText(strip, carClass)?.let { row(strip, carClass).findViewById<TextView>(R.id.car_classes_view_price) }
            ?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun theCarClassesShowTheirPriceInTengeTheRouteCardItsLengthAndTheRaise() {
        logIn()
        twoPoints()
        LoginTestSupport.waitFor("Economy's price") { price("Economy") != null }
        assertEquals("~ 666 ₸", price("Economy"))
        assertTrue(texts(activity.findViewById(R.id.points_current_points)).contains("Route: 2.2 km"))
        tap(row(strip, "Comfort"))
        LoginTestSupport.waitFor("Comfort's price") { price("Comfort") != null }
        assertEquals("~ 666 ₸", price("Comfort"))
        // Two steps (the stand-in's step is 50) more, confirmed.
        tap(button(R.id.authorized_options_button))
        tap(wishes(R.id.order_wishes_regulator))
        val sheet = fragment("cprdlg") as ChangePriceFragment
        sheet.getBinding3().numberPickerChangePrice.value = 2
        tap(sheet.getBinding3().acceptChangePrice)
        tap(activity.supportFragmentManager.fragments.filterIsInstance<YandexAlertDialogFragment>().single().getBinding().yandexAlertYes)
        back()
        LoginTestSupport.waitFor("the raise in the price") { price("Comfort") == "~ 666 + 100 ₸" }
    }

    @Test
    fun optionsTickedStayTickedWhenOpenedAgainAndGoWithTheOrder() {
        logIn()
        twoPoints()
        tap(button(R.id.authorized_options_button))
        tickOptions("Child seat", "Pet")
        tap(wishes(R.id.order_wishes_options_item))
        val ticked = { name: String -> row(sheetView("OptionsFragment"), name).findViewById<CheckBox>(R.id.order_option_checkbox).isChecked }
        LoginTestSupport.waitFor("the options again") { shownText(sheetView("OptionsFragment"), "Pet") != null }
        assertTrue(ticked("Child seat") && ticked("Pet"))
        tap(sheetView("OptionsFragment").findViewById(R.id.options_confirm))
        back()
        tap(button(R.id.authorized_order_button))
        val create = { sheetView(OrderFormObservers.OPTIONS_ALERT_TAG).findViewById<View>(R.id.options_alert_create_order_button) }
        LoginTestSupport.waitFor("the options alert") { create().hasOnClickListeners() }
        tap(create())
        val server = server!!
        LoginTestSupport.waitFor("the order on the server") { server.orderIds().isNotEmpty() }
        // The car class (Economy, 1), then the options (Child seat, 1, and Pet, 2).
        assertEquals("[1,1,2]", server.order(server.orderIds()[0]).get("options").toString())
    }

    @Test
    fun anOptionUntickedInTheAlertAfterHomeAndBackIsPricedAgain() {
        logIn()
        twoPoints()
        tap(button(R.id.authorized_options_button))
        tickOptions("Child seat", "Pet")
        back()
        tap(button(R.id.authorized_order_button))
        val alert = { sheetView(OrderFormObservers.OPTIONS_ALERT_TAG) }
        val priced = { alert().findViewById<View>(R.id.options_alert_create_order_button).hasOnClickListeners() }
        LoginTestSupport.waitFor("the options alert") { priced() }
        // Home, then back to the app with the alert still shown.
        controller!!.pause().stop()
        settle()
        controller!!.restart().resume()
        LoginTestSupport.waitFor("the alert priced again") { settle(); priced() && "Pet" in texts(alert()) }
        // Pet unticked in the alert: the price is calculated again (the button waits for it).
        var calculations = 0
        val calculating = androidx.lifecycle.Observer<Boolean> { if (it) calculations++ }
        priceCalculator().calcPriceProgress().observeForever(calculating)
        tap(row(alert(), "Pet"))
        LoginTestSupport.waitFor("the price calculated again") { calculations > 0 && priced() }
        priceCalculator().calcPriceProgress().removeObserver(calculating)
        assertFalse(row(alert(), "Pet").findViewById<CheckBox>(R.id.order_option_checkbox).isChecked)
    }

    /** The price the created order's page shows ("About <price>"), or null while none shows. */
    private fun pagePrice(): String? {
        val about = activity.getString(R.string.current_orders_textf_order_cost_not_fixed_string, "")
        return texts(activity.binding.createdOrdersLayout.container).firstOrNull { it.startsWith(about) }
    }

    private fun about(price: Double) =
        activity.getString(R.string.current_orders_textf_order_cost_not_fixed_string, price.toLong().toString())

    @Test
    fun theOrderPageShowsTheServersPriceOnceTheOrderIsMadeAndOnceRaised() {
        logIn()
        val server = server!!
        // Ten orders one after another (the stand-in cancels each but the last): each page shows
        // the server's price at once, whether the answer or the push of the order comes first.
        for (i in 1..10) {
            twoPoints()
            tap(button(R.id.authorized_order_button))
            LoginTestSupport.waitFor("order $i on the server") { server.orderIds().size == i }
            val id = server.orderIds().last()
            LoginTestSupport.waitFor("the page's price") { pagePrice() != null }
            assertEquals("order $i", about(server.order(id).get("price").asDouble), pagePrice())
            if (i == 10) break
            server.setOrderState(id, "canceled")
            LoginTestSupport.waitFor("the order form again") { button(R.id.authorized_order_button).isShown }
        }
        val id = server.orderIds().last()
        val raise = { (activity.findViewById<View>(R.id.order_view_item_change_price) as telsanix.all.ui.custom_views.FabWithText).fab }
        LoginTestSupport.waitFor("the price button") { raise().isShown }
        tap(raise())
        // The price sheet holds the order's new price: one of the user's own, four steps (of 50)
        // over the server's, asked about as the difference.
        val price = server.order(id).get("price").asDouble
        val sheet = fragment(ChangePriceFragment::class.java.simpleName) as ChangePriceFragment
        sheet.getBinding3().numberPickerChangePrice.value = price.toInt() / 50 + 4
        val raised = (price.toInt() / 50 + 4) * 50.0
        tap(sheet.getBinding3().acceptChangePrice)
        val question = activity.supportFragmentManager.fragments.filterIsInstance<YandexAlertDialogFragment>().single()
        assertTrue(activity.getString(R.string.price_will_be_added, "${(raised - price).toLong()} ₸") in texts(question.requireView()))
        tap(question.getBinding().yandexAlertYes)
        LoginTestSupport.waitFor("the page's price $raised") { pagePrice() == about(raised) }
        assertEquals(raised, server.order(id).get("price").asDouble, 0.0)
    }

    @Test
    fun withConfirmBeforeOrderingOnOrderAsksNoSendsNothingAndYesSendsTheOrder() {
        logIn()
        val server = server!!
        // Settings, from the side menu: "Confirm before ordering" on.
        val drawer = { open: Boolean ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.binding.drawerLayout.computeScroll()
            activity.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START) == open
        }
        tap(activity.toolbarBinding.menuButton)
        LoginTestSupport.waitFor("the side menu") { drawer(true) }
        tap(shownText(sheetView("SecondaryFeaturesFragment"), activity.getString(R.string.secondary_features_preferences))!!)
        val switch = { sheetView("PreferencesFragment").findViewById<View>(R.id.confirm_order_create_switch) }
        LoginTestSupport.waitFor("the settings, the menu closed") { drawer(false) && switch().isEnabled }
        tap(switch())
        back()
        assertNull(fragment("PreferencesFragment"))
        twoPoints()
        val question = { (fragment("TelsaNixAlertDialog") as? YandexAlertDialogFragment)?.getBinding() }
        tap(button(R.id.authorized_order_button))
        assertTrue(activity.getString(R.string.order_create_question) in texts(sheetView("TelsaNixAlertDialog")))
        tap(question()!!.yandexAlertNo)
        LoginTestSupport.waitFor("the question gone") { settle(); question() == null }
        tap(button(R.id.authorized_order_button))
        tap(question()!!.yandexAlertYes)
        LoginTestSupport.waitFor("the order on the server") { server.orderIds().isNotEmpty() }
        assertEquals(1, server.orderIds().size)
    }

    @Test
    fun aTwoGisLinkOpensTheMainScreenWithItsTwoPointsPricedAndTheOrderControls() {
        logIn(Uri.parse("tulpar://order?start_latitude=43.259&start_longitude=76.956&end_latitude=43.253&end_longitude=76.919&client_id=2gis"))
        val card = activity.findViewById<View>(R.id.points_current_points)
        LoginTestSupport.waitFor("the link's route, priced, and the order controls") {
            settle()
            texts(card).containsAll(listOf("Dostyk Avenue, 5", "Tole Bi Street, 71")) && price("Economy") != null
                && button(R.id.authorized_order_button).isShown
        }
        assertEquals("~ 768 ₸", price("Economy"))
        // The map shows the link's start under its pin.
        val camera = (activity.mapViewDelegate as RouteMapController).googleMap.cameraPosition.target
        assertEquals(43.259, camera.latitude, 1e-6)
        assertEquals(76.956, camera.longitude, 1e-6)
        tap(button(R.id.authorized_order_button))
        val server = server!!
        LoginTestSupport.waitFor("the order on the server") { server.orderIds().isNotEmpty() }
        val points = server.order(server.orderIds()[0]).getAsJsonArray("points")
        assertEquals(listOf("Dostyk Avenue", "Tole Bi Street"), points.map { it.asJsonObject.get("street").asString })
    }
}
