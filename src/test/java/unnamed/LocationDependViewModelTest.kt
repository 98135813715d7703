package unnamed

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/**
 * The map's view model as the component's factory makes it (CameraViewModelFactoryProvider): the
 * address under the point the map is centred on is asked from the server stand-in and handed to
 * the order's view model through the bridge.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class LocationDependViewModelTest {
    private lateinit var server: TaxiServer
    /**
     * collect appends every bridge message here, whatever its target.
     */
    private val sent = ArrayList<ViewModelBridgeMessage>()
    private val store = ViewModelStore()
    /**
     * Two separate connections handed to SocketViewModel. stop() disconnects both.
     */
    private val sockets = listOf(SocketConnection(), SocketConnection())
    private val collect = Observer<ViewModelBridgeMessage> { sent.add(it) }

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        // Clearing first keeps values saved by earlier tests out of the token and address saved
        // below.
        Persistence.instance.clearAll()
        server = TaxiServer()
        ServerLogin.start(server)
        // The main screen's socket logs in to the server's socket port with the saved token.
        Persistence.instance.saveValue("token", ApiConfig.token, false)
        Persistence.instance.setServerIpValue("127.0.0.1")
        Persistence.instance.setServerSocketPort(server.socketPort.toString())
        ResourcesManager.instance = ContextStrings(RuntimeEnvironment.getApplication())
        // observeForever has no lifecycle, so stop() removes the observer before the next test.
        ViewModelBridge.messages.observeForever(collect)
    }

    @After
    fun stop() {
        ViewModelBridge.messages.removeObserver(collect)
        store.clear()
        sockets.forEach { it.disconnect() }
        server.stop()
    }

    /**
     * The lambdas hand back objects made once here, so exposure, carClasses and the map handler
     * are shared by every factory that takes them.
     */
    private fun viewModel(): LocationDependViewModel {
        val module = AuthorizedModule()
        val options = ViewModelProvider2(module, { Persistence.instance }, { ServiceProvider(module).get() as OptionsService })
        val exposure = options.get() as ExposureTrackerView
        val carClasses = CarClassesInteractorProviderFactory(module, CarClassesServiceProviderFactory(module), { Persistence.instance }).get()
        val mapHandler = MapHandlerProviderFactory(module, ShowDriversServiceProviderFactory(module), { carClasses }, { exposure }).get()
        val socket = SocketViewModel(LocationState(false), Persistence.instance, RawCodeParser(), sockets[0], sockets[1],
            AuthorizationInteractorImpl())
        val search = SearchAddressServiceProvider(module, { TelsaNixSearchAddressServiceImpl() }, YandexSearchProviderFactory(module),
            GoogleSearchProviderFactory(module), { OsmSearchAddressProvider(module).get() as OsmSearchAddressService },
            { Persistence.instance }).get() as SearchAddressService
        val factory = CameraViewModelFactoryProvider(module, { exposure }, { carClasses }, { mapHandler }, { socket }, { search },
            ChannelProviderFactory(module), { SettingsService2() }).get()
        // The provider keyed by store keeps one instance, which store.clear() in stop() releases.
        return ViewModelProvider(store, factory).get(LocationDependViewModel::class.java)
    }

    @Test
    fun theAddressUnderTheCentredMapGoesToTheOrder() {
        val viewModel = viewModel()
        // The map is ready (MESSAGE_INIT), then centred on Dostyk Avenue 5 (MESSAGE_CENTER_MAP).
        ViewModelBridge.send(LocationDependViewModel::class.java, -119, null)
        ViewModelBridge.send(LocationDependViewModel::class.java, 3549, Coords(43.2591, 76.9561))

        // Waits up to 30 s, turning the main looper, for the first message with what 1011.
        LoginTestSupport.waitFor("the address found") { sent.any { it.what == 1011 } }
        val found = sent.first { it.what == 1011 }
        assertEquals(CurrentOrderViewModel::class.java, found.target)
        // The payload is a Pair: the found AddressPoint first, then an Int, which is 0 here.
        val (point, count) = found.message as Pair<*, *>
        assertEquals("Dostyk Avenue", (point as AddressPoint).street)
        assertEquals("5", point.house)
        assertEquals(0, count)
        // The centred latitude is kept as centerOfMapCoords.x. The 1e-9 delta only allows for
        // rounding.
        assertEquals(43.2591, viewModel.centerOfMapCoords.x, 1e-9)
        // After the address has come, mapRefreshing reads false.
        assertEquals(false, viewModel.locationDependLiveData.value!!.mapRefreshing)
    }
}
