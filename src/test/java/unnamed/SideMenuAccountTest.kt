/*
 * Runs the main screen (AuthorizedActivity) under Robolectric against a local TaxiServer with a
 * logged-in phone, and reaches side-menu screens only by tapping views that are shown.
 * openMainScreen logs in, saves the firm and token into Persistence, builds the activity and waits
 * for its first orders load and socket connection. The helpers run the main looper (idle,
 * settleDrawer), search the view tree for shown text and wait for fragments by tag. Tests check
 * the screens and also the server's state through the app's own clients. close destroys the
 * activity unless a test already finished it, then stops the server.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.global_sev.R
import unnamed.LoginTestSupport.texts

/**
 * The side menu's account screens as a user reaches them on the main screen after the login
 * (phone logged in to Alma Comfort, firm 1 service 2, in Almaty), tapping only what is shown: the
 * profile's name and e-mail forms and the logout, the bonus history and transfer, the change of
 * taxi service; and the ride details' car as the server's last rides give it.
 */
@RunWith(AppTestRunner::class)
class SideMenuAccountTest {
    private lateinit var server: TaxiServer
    private lateinit var controller: ActivityController<AuthorizedActivity>
    private lateinit var activity: AuthorizedActivity

    @Before
    fun openMainScreen() {
        server = LoginTestSupport.startServer()
        // The login leaves its token in ApiConfig.token, which is saved to Persistence two lines
        // below.
        LoggedInServer.login(server, ServerLogin.PHONE, 1, 2)
        // Saved as the login leaves it: the firm chosen (its server and socket) and the token.
        Persistence.instance.applyFirm(runBlocking { ServiceChooseClientImpl().getFirmByIds(1, 2) }!!)
        Persistence.instance.saveValue("token", ApiConfig.token, false)
        // setup() drives the activity through create, start and resume, so it reads the firm and
        // token saved above.
        controller = Robolectric.buildActivity(AuthorizedActivity::class.java).setup()
        activity = controller.get()
        // A non-null statusLive means the first created-orders load has answered; the connectivity
        // flag true means the socket is connected.
        LoginTestSupport.waitFor("the first load and the socket") {
            activity.createdOrdersViewModel.statusLive.value != null &&
                ConnectivityMonitor.connectionStateLiveDataInternal.value == true
        }
    }

    @After
    fun close() {
        // The logout test finishes the activity itself; the check keeps close from driving a
        // destroyed activity again.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Runs every task now queued on the main looper, so posted UI work and LiveData deliveries
     * happen before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        // A tap on a view that is hidden or detached fails the test instead of clicking something
        // a user could not reach.
        assertTrue("$view is shown", view.isShown)
        view.performClick()
        idle()
    }

    /** Runs the drawer's slide to its end. */
    private fun settleDrawer() {
        // Twenty steps of 50 ms advance the looper clock by one second in all. computeScroll after
        // each step lets the DrawerLayout's scroller move, as it would on a frame.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.binding.drawerLayout.computeScroll()
        }
        idle()
    }

    private fun screenTexts() = texts(activity.window.decorView)

    /**
     * Depth-first search returning the first shown TextView whose text equals the string exactly,
     * or null when none matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The menu button, then a shown row of the side menu. */
    private fun openMenu(row: (View) -> View?) {
        tap(activity.toolbarBinding.menuButton)
        settleDrawer()
        // The row finder searches the side menu fragment's view; the !! fails if the fragment or
        // the row is missing.
        tap(row(activity.supportFragmentManager.findFragmentByTag("SecondaryFeaturesFragment")!!.requireView())!!)
        settleDrawer()
    }

    /**
     * Finds the row whose text equals the string resource's value.
     */
    private fun openMenu(title: Int) = openMenu { findText(it, activity.getString(title)) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> shown(tag: String): T {
        // Waits until the fragment is attached and its view is shown, not merely added to the
        // manager.
        LoginTestSupport.waitFor(tag) {
            activity.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true
        }
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * Waits until the fragment has been removed from the manager, which is how the form or sheet
     * closing itself is detected.
     */
    private fun gone(tag: String) = LoginTestSupport.waitFor("$tag closed") {
        activity.supportFragmentManager.findFragmentByTag(tag) == null
    }

    /** A profile field's button, its form (shown), the value typed, Save. */
    private fun change(button: View, value: String) {
        tap(button)
        val form = shown<AddProfileInfoFragment>("AddProfileInfoFragment")
        // The typed value, then Save; gone() then requires the form to close after saving.
        form.getBinding().input.setText(value)
        tap(form.getBinding().submit)
        gone("AddProfileInfoFragment")
    }

    @Test
    fun profileNameAndEmailChangeOnTheServerAndShowAndLogOutReturnsToTheStart() {
        openMenu(R.string.secondary_features_profile)
        val profile = shown<ProfileFragment>("ProfileFragment").getBinding5()

        change(profile.userProfileEditName, "Aigerim")
        // A wait rather than an assert, because the profile screen updates only after the server
        // answers.
        LoginTestSupport.waitFor("the name shown") { "Aigerim" in screenTexts() }
        change(profile.userProfileEditEmail, "aigerim@example.com")
        LoginTestSupport.waitFor("the e-mail shown") { "aigerim@example.com" in screenTexts() }
        // Reads the profile back from the server through the app's client, so the check covers the
        // server's copy and not only what the screen shows.
        val saved = runBlocking { UserProfileClientImpl().fetchUserProfileInfo() }
        assertEquals("Aigerim", saved.name)
        assertEquals("aigerim@example.com", saved.email)

        tap(profile.userProfileExitFromProfile)
        // Logout starts EnterActivity, finishes this activity and leaves an empty saved token.
        assertEquals(EnterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("", Persistence.instance.token)
    }

    /** The bonuses menu's transfer row, its sheet (shown) with the phone's digits and the amount typed, Send. */
    private fun transfer(digits: String, amount: String, beforeSend: () -> Unit = {}) {
        val menu = shown<BonusesMenuFragment>("BonusesMenuFragment").requireView()
        tap(menu.findViewById(R.id.bonuses_menu_bonus_transfer))
        val sheet = shown<BonusTransferFragment>("BonusTransferFragment").requireView()
        val phone = sheet.findViewById<EditText>(R.id.uepw_phone_number_text_field)
        // The phone field is filled only once it is enabled and a country is shown. The digits are
        // appended one at a time, as typing would enter them.
        LoginTestSupport.waitFor("the phone masks") { phone.isEnabled && sheet.findViewById<TextView>(R.id.uepw_selected_country).text.isNotEmpty() }
        digits.forEach { phone.text.append(it) }
        val value = sheet.findViewById<EditText>(R.id.bonus_transfer_bonus_value)
        value.setText(amount)
        // Lets the amount's listeners run, so Send's enabled state reflects the value typed.
        idle()
        // Runs after the sheet is filled and before Send is checked and tapped.
        beforeSend()
        val send = sheet.findViewById<View>(R.id.bonus_transfer_send_bonus)
        assertTrue(send.isEnabled)
        tap(send)
    }

    @Test
    fun bonusHistoryOpensAndATransferMovesBonusesAndARefusalShowsTheServersMessage() {
        openMenu(R.string.secondary_features_bonuses)
        val menu = shown<BonusesMenuFragment>("BonusesMenuFragment").requireView()
        tap(menu.findViewById(R.id.bonuses_menu_bonus_history))
        shown<BonusHistoryFragment>("BonusHistoryFragment")
        // The history formats the balance with a decimal (500.0), while the menu shows it without
        // one (300 below); 500 - 200 leaves 300.
        LoginTestSupport.waitFor("the balance") { activity.getString(R.string.current_bonuses, "500.0") in screenTexts() }
        activity.onBackPressed()
        idle()

        // Only the digits are typed; the history shows them with the selected country's code in
        // front, as the transfer line below expects.
        transfer("7010000001", "200")
        gone("BonusTransferFragment")
        assertEquals(activity.getString(R.string.bonus_transfer_success), ShadowToast.getTextOfLatestToast())
        LoginTestSupport.waitFor("the menu's balance") { activity.getString(R.string.current_bonuses, "300") in screenTexts() }
        // The menu view found earlier is still shown after back, so its history row is tapped
        // again.
        tap(menu.findViewById(R.id.bonuses_menu_bonus_history))
        LoginTestSupport.waitFor("the balance after the transfer") {
            activity.getString(R.string.current_bonuses, "300.0") in screenTexts() && "transfer to +77010000001" in screenTexts()
        }
        activity.onBackPressed()
        idle()

        // The sheet offers the 300 left; the account is spent elsewhere before Send.
        transfer("7010000002", "300") { runBlocking { BonusesClient().transferBonuses("+77010000003", 300.0, "sign") } }
        // The expected text formats the server's refusal message into the app's refusal string.
        val refusal = activity.getString(R.string.bonus_transfer_refused, "not enough bonuses")
        LoginTestSupport.waitFor("the refusal") { refusal in screenTexts() }
    }

    @Test
    fun changeTaxiServiceChoosesAnotherFirmOfTheTownAndLogsInToIt() {
        val before = ApiConfig.token
        // The login's phone step left its country masks following the saved firm (a listener of Persistence).
        PhoneMasksInteractorImpl(Persistence.instance)
        openMenu { it.findViewById(R.id.secondary_features_change_firm) }
        val chooser = shown<ServiceChooseFragment>("ServiceChooseFragment").requireView()
        val list = chooser.findViewById<RecyclerView>(R.id.service_choose_items)
        // Waits for both firms because the list is loaded from the server.
        LoginTestSupport.waitFor("the town's firms") { "Alma Taxi" in texts(list) && "Alma Comfort" in texts(list) }

        // Climbs from the matched text to the list's direct child, so the tap lands on the row
        // itself.
        tap(findText(list, "Alma Taxi")!!.let { row -> generateSequence(row) { it.parent as? View }.first { it.parent === list } })
        // The switch runs in the side menu's view model until the login's outcome is known.
        val switch = activity.secondaryFeaturesViewModel.viewModelScope.coroutineContext[Job]!!
        LoginTestSupport.waitFor("the login to Alma Taxi") { Persistence.instance.getServiceIdPref() == 1 && switch.children.none() }
        gone("ServiceChooseFragment")
        assertEquals(1, Persistence.instance.getFirmId())
        assertEquals("Alma Taxi", Persistence.instance.getServerNamePref())
        // The new login leaves a non-empty token different from the earlier one, and Persistence
        // holds that same token.
        assertTrue(ApiConfig.token.isNotEmpty() && ApiConfig.token != before)
        assertEquals(ApiConfig.token, Persistence.instance.token)
        // A failure would show its message a moment later (100 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Formatting with an empty argument and trimming leaves the fixed start that every failure
        // message of this kind shares.
        val failed = activity.getString(R.string.login_via_other_firm_error, "").trim()
        assertTrue(screenTexts().toString(), screenTexts().none { it.startsWith(failed) })
        assertTrue(activity.getString(R.string.login_via_other_firm_progress_message) !in screenTexts())
        assertNull(activity.secondaryFeaturesViewModel.authError.value)
    }

    @Test
    fun aFinishedRidesDetailsReadTheServersCarWithoutTheColourItLacks() {
        // Two route points posted straight to the server's order/create with the session's token;
        // the reply's data.id is the new order.
        val json = """{"points":[{"street":"Abay Avenue","house":"1","x":43.24,"y":76.94},{"street":"Dostyk Avenue","house":"1","x":43.25,"y":76.94}]}"""
        val request = Request.Builder().url(ApiClientFactory.baseUrl() + "order/create")
            .header("Authorization", "Bearer " + ApiConfig.token)
            .post(FormBody.Builder().add("json", json).build()).build()
        val order = OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body()!!.string()).asJsonObject.getAsJsonObject("data").get("id").asInt
        }
        // Completing the order makes it a last ride; single() fails unless exactly one ride comes
        // back.
        server.setOrderState(order, "completed")
        // The server's last ride, chosen in the ride history's view model as a tap on its row does.
        val ride = runBlocking { LastRidesClientImpl().getLastRides(0) }.map { Utils.toLastRideInfo(it) }.single()
        // The app's Dagger component is cast to the authorized subcomponent to reach the view
        // model factory. Getting RideViewModel through the activity gives the instance shared at
        // activity scope, so the ride set here is the selected one.
        val component = ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component()
            as AuthorizedComponentImpl.AuthorizedSubcomponentImpl
        ViewModelProvider(activity, component.bonusesViewModelFactory.get()).get(RideViewModel::class.java).selectedRideMutable.value = ride
        ResourcesManager.openFragmentInContainer(AllOrderHistoryFragment(), activity.supportFragmentManager, "AllOrderHistoryFragment")

        val details = shown<AllOrderHistoryFragment>("AllOrderHistoryFragment").requireView()
        // `in` compares whole shown texts, so the car line must equal this string exactly; on
        // failure the message lists every text found.
        assertTrue(texts(details).toString(), "Hyundai Elantra, grey 102" in texts(details))
    }
}
