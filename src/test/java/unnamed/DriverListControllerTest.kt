package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R
import unnamed.DriverListController.DialogAction
import unnamed.DriverListController.DialogMode

/** Driver management: the favourite and black lists through the screen's view model and the driver lists interactor. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class DriverListControllerTest {
    /**
     * A new server session for each test; stop() runs after every test, even a failed one.
     */
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
    }

    @After
    fun stop() = session.stop()

    /**
     * Waits until lists is non-null and the names at the given position pass check, then returns
     * those names. The check lets a caller skip an earlier value: isNotEmpty waits past the empty
     * list, while { true } takes the first list that has loaded.
     */
    private fun DriverListController.drivers(position: Int, check: (List<String?>) -> Boolean): List<String?> =
        lists.await { it != null && check(it[position].drivers.map { d -> d.name }) }!![position].drivers.map { it.name }

    @Test
    fun driversAreAddedByPhoneOrBoardNumberAndTakenOffTheList() {
        val controller = DriverListController(ModuleProvider(AuthorizedModule()).get() as StatusSource)
        // Empty observers keep lists and updates active, so they receive values while nothing on
        // screen is watching them.
        controller.lists.observeForever {}
        controller.updates.observeForever {}
        controller.onAction(DialogAction.SelectList(0))
        assertEquals(emptyList<String>(), controller.drivers(0) { true })

        // Phone +77011110101 is known to the server as Arman.
        controller.onAction(DialogAction.FavoriteAction("+77011110101"))
        assertEquals(listOf("Arman"), controller.drivers(0) { it.isNotEmpty() })
        // Board number 102 with reason "rude" puts Dana on the black list, and the favourite list
        // stays as it was.
        controller.onAction(DialogAction.BlacklistAction("102", "rude"))
        assertEquals(listOf("Dana"), controller.drivers(1) { it.isNotEmpty() })
        assertEquals(listOf("Arman"), controller.drivers(0) { true })

        // Once the only driver is removed, the update reports an empty list and the result
        // Accepted.
        controller.removeDriver(0)
        val update = controller.updates.await { it != null }!!
        assertTrue(update.empty)
        assertEquals(StatusSource.ActionResult.Accepted.INSTANCE, update.result)
    }

    @Test
    fun loadsThatOverlapListEachDriverOnce() {
        // The favourite is added straight through the API before the source exists, so every load
        // of the list finds Arman.
        runBlocking { DriverManagementApi().addDriverToFavoriteList("+77011110101") }
        val drivers = ModuleProvider(AuthorizedModule()).get() as StatusSource
        // Enabling twice starts two loads that overlap. The sleep lets the second answer arrive
        // too, and Arman must still appear only once.
        drivers.setEnabled(true)
        drivers.setEnabled(true)
        drivers.observeDriverState().await { it != null }
        Thread.sleep(1000) // the other load's answer
        assertEquals(listOf("Arman"), drivers.observeDriverState().value!!.favoriteList.map { it.name })
    }

    @Test
    fun anUnknownDriverOrAnEmptyListIsReported() {
        val controller = DriverListController(ModuleProvider(AuthorizedModule()).get() as StatusSource)
        controller.lists.observeForever {}
        // The black list is selected and loaded before any action, so the later results belong to
        // it.
        controller.onAction(DialogAction.SelectList(1))
        controller.drivers(1) { true }

        controller.onAction(DialogAction.AddToList)
        // AddToList on the black list switches the screen to BlacklistMode.
        assertEquals(DialogMode.BlacklistMode, controller.screens.value)
        controller.onAction(DialogAction.BlacklistAction("999", "late"))
        // Board number 999 is unknown to the server, which gives DRIVER_NOT_EXISTS.
        assertEquals(StatusSource.DriverListStatus.DRIVER_NOT_EXISTS, controller.errors.await { it != null })
        controller.onAction(DialogAction.ClearList)
        // Waits for LIST_IS_CLEAR itself, because the error value still holds DRIVER_NOT_EXISTS
        // until the clear is answered.
        assertEquals(StatusSource.DriverListStatus.LIST_IS_CLEAR,
            controller.errors.await { it == StatusSource.DriverListStatus.LIST_IS_CLEAR })
    }

    @Test
    fun theBlackListSheetSendsOnlyWithAReason() {
        // The theme is set before setup(), so the views that are inflated later pick up the app
        // theme.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // A container with the id that the sheet is shown into.
        host.setContentView(FrameLayout(host).apply { id = R.id.general_view_fragment_container })
        val controller = DriverListController(ModuleProvider(AuthorizedModule()).get() as StatusSource)
        controller.lists.observeForever {}
        controller.onAction(DialogAction.SelectList(1))
        controller.drivers(1) { true }

        val sheet = LambdaDialog()
        sheet.viewModel = controller
        sheet.typeOfScreen = DialogMode.BlacklistMode
        sheet.showSheet(host.supportFragmentManager, R.id.general_view_fragment_container, "AddToList")
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = sheet.getCachedView(R.id.driver_management_add_to_list_confirm) as MaterialButton
        (sheet.getCachedView(R.id.driver_management_add_to_list_ti) as AppCompatEditText).setText("103")
        // A board number alone does not enable confirm, and neither does a reason of only spaces.
        // Only a reason with text enables it.
        assertFalse(confirm.isEnabled)
        (sheet.getCachedView(R.id.driver_management_add_to_list_reason) as AppCompatEditText).setText("  ")
        assertFalse(confirm.isEnabled)
        (sheet.getCachedView(R.id.driver_management_add_to_list_reason) as AppCompatEditText).setText("smoked")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // Board number 103 is added as Bakyt after confirm is pressed.
        assertEquals(listOf("Bakyt"), controller.drivers(1) { it.isNotEmpty() })
    }
}
