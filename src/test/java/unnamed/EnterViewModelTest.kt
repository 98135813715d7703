package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/**
 * The start as EnterActivity runs it (EnterInitCoroutine in the view model's scope): no
 * saved login opens the service chooser, a chosen firm the login steps; a link's firm is taken from
 * the server's list; a saved login runs the start check, approved it hands off to the authorized
 * screen, refused it shows the failure (retry runs the check again) or the chooser.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class EnterViewModelTest {
    private lateinit var server: TaxiServer
    private var starts = 0

    /** The start check as the view model drives it. */
    private val approver = object : ConnectionState {
        val status = MutableLiveData<ConnectionStatus>()
        override fun start() {
            starts++
        }
        override fun stop() {}
        override fun getState(): LiveData<ConnectionStatus> = status
    }

    private lateinit var viewModel: EnterViewModel
    private val commands = mutableListOf<EnterViewModel.NavCommand>()

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
        // The router as the app reads it (its holder first: DeepLinkHandler is the router it holds).
        val router = MainRouter.Holder.instance
        DeepLinkHandler.pendingData.clear()
        val lastRides = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LastRidesDao::class.java)) { _, _, _ -> null } as LastRidesDao
        viewModel = EnterViewModel(approver, Persistence.instance, lastRides, ServiceChooseInteractorImpl(Persistence.instance), router)
        viewModel.navigations.observeForever(Observer { commands.add(it) })
    }

    @After
    fun tearDown() {
        server.stop()
        DeepLinkHandler.pendingData.clear()
    }

    private fun start(uri: Uri?) {
        viewModel.viewModelScope.launch(block = EnterInitCoroutine(viewModel, uri, null))
    }

    @Test
    fun withoutALoginTheChooserOpensAndAChosenFirmOpensTheLoginSteps() {
        start(null)
        LoginTestSupport.waitFor("the chooser") { commands.isNotEmpty() }
        val chooser = commands.single() as EnterViewModel.NavCommand.ChooseService
        assertTrue(chooser.deepLink)
        assertEquals(0, starts)

        chooser.services(firmOf(3, 4))
        assertSame(EnterViewModel.NavCommand.EnterPhone, commands.last())
        assertEquals(3, Persistence.instance.firmId)
        assertEquals(4, Persistence.instance.serviceIdPref)
    }

    @Test
    fun aLinksFirmIsTakenFromTheServerList() {
        start(Uri.parse("tulpar://order?start_latitude=51.1&start_longitude=71.4&end_latitude=51.2&end_longitude=71.5&firm_id=2&service_id=3&client_id=2gis"))
        LoginTestSupport.waitFor("the login steps") { commands.isNotEmpty() }
        assertSame(EnterViewModel.NavCommand.EnterPhone, commands.single())
        assertEquals(2, Persistence.instance.firmId)
        assertEquals("Capital Cab", Persistence.instance.getServerNamePref())
    }

    @Test
    fun aSavedLoginRunsTheStartCheckAndItsAnswerRoutes() {
        Persistence.instance.saveValue("client_phone", "+77001234567", false)
        Persistence.instance.saveValue("token", "t", false)
        Persistence.instance.saveValue("sikswsip", "127.0.0.1", false)
        Persistence.instance.saveValue("sikswsport", "80", false)
        Persistence.instance.saveValue("siksn", "Alma Taxi", false)
        Persistence.instance.saveValue("sikt", "Alma Taxi", false)
        start(null)
        LoginTestSupport.waitFor("the start check") { starts == 1 }
        assertTrue(commands.isEmpty())

        // Refused without a connection: the failure card's error; the retry runs the check again.
        approver.status.value = ConnectionStatus(false, ConnectionState.ConnectionStateBase.DisconnectedState.INSTANCE)
        assertSame(ConnectionState.ConnectionStateBase.DisconnectedState.INSTANCE, viewModel.errors.value)
        viewModel.error.value = null
        viewModel.viewModelScope.launch(block = ReloadInitCoroutine(viewModel, null))
        LoginTestSupport.waitFor("the retried check") { starts == 3 }
        assertNull(viewModel.errors.value)

        approver.status.value = ConnectionStatus(true, null)
        assertSame(EnterViewModel.NavCommand.Authorized, commands.single())

        // Refused as idle (the saved login is gone): the chooser, which may be closed.
        approver.status.value = ConnectionStatus(false, ConnectionState.ConnectionStateBase.ConnectedState.INSTANCE)
        assertTrue((commands.last() as EnterViewModel.NavCommand.ChooseService).deepLink)
    }

    private fun firmOf(firmId: Int, serviceId: Int): FirmApiModel =
        com.google.gson.Gson().fromJson("{\"firm_id\":$firmId,\"service_id\":$serviceId,\"service\":\"Osh Express\",\"country\":\"Kyrgyzstan\",\"city\":\"Osh\",\"ip\":\"127.0.0.1\",\"port\":\"80\",\"ws_port\":\"81\",\"map_mobile\":\"osm\"}", FirmApiModel::class.java)
}
