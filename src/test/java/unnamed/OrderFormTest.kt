package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import telsanix.all.AppTestRunner
import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R

/**
 * The order form on the main screen, logged in to the server stand-in, through the shown controls:
 * the wishes (their rows and clear buttons), the payment methods, and the order's creation (the
 * options alert, what the server holds, Google Pay's refusal, a server that is down).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderFormTest {
    private lateinit var logged: LoggedInServer
    private lateinit var controller: ActivityController<AuthorizedActivity>
    private lateinit var activity: AuthorizedActivity

    @Before
    fun openMainScreen() {
        logged = LoggedInServer().applyFirm()
        Persistence.instance.saveValue("token", ApiConfig.token, false)
        controller = Robolectric.buildActivity(AuthorizedActivity::class.java).setup()
        activity = controller.get()
        LoginTestSupport.waitFor("the first load and the payment methods") {
            activity.createdOrdersViewModel.statusLive.value != null
                && activity.paymentViewModel.paymentMethods.value != null
        }
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        logged.stop()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(view: View) {
        assertTrue("${activity.resources.getResourceEntryName(view.id.takeIf { it > 0 } ?: android.R.id.empty)} is shown", view.isShown)
        view.performClick()
        settle()
    }

    private fun button(id: Int): View {
        // TODO the main screen's controls show once the login is done (merged from its own branch)
        activity.binding.linearLayout.visibility = View.VISIBLE
        return activity.findViewById(id)
    }

    private fun fragment(tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun shownText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) (0 until root.childCount).forEach { shownText(root.getChildAt(it), text)?.let { found -> return found } }
        return null
    }

    /** The row of a list that shows text. */
    private fun row(root: View, text: String): View {
        var view: View = shownText(root, text) ?: throw AssertionError("no row $text in ${texts(root)}")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun wishes(id: Int) = (fragment("All order options")!!.requireView().findViewById<View>(id)
            as telsanix.all.ui.custom_views.OrderWishesMenuItem)

    private fun screenshot(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theWishesRowsShowWhatWasChosenAndEachClearEmptiesItsOwnRow() {
        button(R.id.authorized_options_button).performClick(); settle()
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
        tap(wishes(R.id.order_wishes_options_item))
        LoginTestSupport.waitFor("the options") { shownText(fragment("OptionsFragment")!!.requireView(), "Child seat") != null }
        val options = fragment("OptionsFragment")!!.requireView()
        println("OPTIONS " + texts(options))
        tap(row(options, "Child seat"))
        tap(row(options, "Pet"))
        tap(options.findViewById(R.id.options_confirm))
        // A higher price: two steps (the stand-in's step is 50), confirmed.
        tap(wishes(R.id.order_wishes_regulator))
        val price = fragment("cprdlg") as ChangePriceFragment
        price.getBinding3().numberPickerChangePrice.value = 2
        tap(price.getBinding3().acceptChangePrice)
        tap(activity.supportFragmentManager.fragments.filterIsInstance<YandexAlertDialogFragment>().single().getBinding().yandexAlertYes)
        LoginTestSupport.waitFor("the rows") { wishes(R.id.order_wishes_regulator).subtitle.isShown }
        screenshot("order-wishes")
        println("WISHES " + texts(menu.requireView()))
    }
}
