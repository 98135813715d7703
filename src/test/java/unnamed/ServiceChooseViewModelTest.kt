/*
 * Drives the service chooser's view model through its country, town and firm steps, using the real
 * interactor and client against a locally started TaxiServer. setUp observes three LiveData
 * streams forever and appends every value to a list. Each test then waits on the list sizes to
 * know a step or outcome has arrived. selection gives one SelectionState per step shown. status
 * gives a DiffUtil result when filtering changes the current list in place. uiState gives the
 * final outcome: a chosen firm, or closing. Loads are asynchronous, so each interactor call is
 * followed by LoginTestSupport.waitFor.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/** The service chooser's view model over the real interactor and client, against the server stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ServiceChooseViewModelTest {
    private lateinit var server: TaxiServer
    private lateinit var interactor: ServiceChooseInteractorImpl
    private lateinit var viewModel: ServiceChooseViewModel
    /**
     * Each step shown appends one model, including a step reached again by back, so models[n] is
     * the (n+1)th step in the order it appeared.
     */
    private val models = mutableListOf<SelectionState>()
    private val diffs = mutableListOf<DiffUtil.DiffResult>()
    private val events = mutableListOf<ServiceChooseViewModel.UiState>()

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
        interactor = ServiceChooseInteractorImpl(FreshServiceInfo())
        viewModel = ServiceChooseViewModel(interactor, ContextStrings(RuntimeEnvironment.getApplication()))
        // JUnit makes a new test instance per test, so these lists and observers start empty for
        // each test; the observers are never removed.
        viewModel.selection.observeForever(Observer { models.add(it) })
        viewModel.status.observeForever(Observer { diffs.add(it) })
        viewModel.uiState.observeForever(Observer { events.add(it) })
    }

    @After
    fun tearDown() {
        // Stops whichever server is current, including the one the unreachable-server test starts
        // in place of the first.
        server.stop()
    }

    /**
     * Maps a step's services through the given accessor, e.g. { it.country } on the countries step
     * gives the country names in list order.
     */
    private fun names(model: SelectionState, name: (FirmApiModel) -> String) = model.services.map(name)

    @Test
    fun countryThenTownThenTheOnlyFirmOfTheTown() {
        // The country load starts here with either argument: this test passes false and the next
        // passes true, and both get the countries step.
        viewModel.setEnabled(false)
        LoginTestSupport.waitFor("countries") { models.size == 1 }
        val countries = models[0]
        assertEquals(ServiceChooseInteractor.Choice.CHOOSE_COUNTRY, countries.selection)
        assertEquals("Choose your country", countries.title)
        assertEquals("", countries.previousStepText)
        assertEquals(listOf("Kazakhstan", "Kyrgyzstan"), names(countries) { it.country })

        // select takes a position in the list currently shown; 0 is the first country.
        interactor.select(0)
        LoginTestSupport.waitFor("towns") { models.size == 2 }
        val towns = models[1]
        assertEquals(ServiceChooseInteractor.Choice.CHOOSE_TOWN, towns.selection)
        assertEquals("Kazakhstan", towns.previousStepText)
        assertEquals(listOf("Almaty", "Astana"), names(towns) { it.city })

        // Filtering keeps the step: the list is diffed in place, no new model.
        interactor.filter("ast")
        // A filter emits only on status; the filtered rows are read from viewModel.firms, and the
        // selection count stays at 2.
        LoginTestSupport.waitFor("the filtered towns") { diffs.size == 1 }
        assertEquals(listOf("Astana"), viewModel.firms.map { it.city })
        assertEquals(2, models.size)

        // Astana has one firm: it is chosen at once.
        interactor.select(0)
        LoginTestSupport.waitFor("the chosen firm") { events.isNotEmpty() }
        val selected = events[0] as ServiceChooseViewModel.UiState.Selected
        assertEquals("Capital Cab", selected.firm.serviceName)
        // The firm carries its ids and a non-empty ip, so the outcome holds the firm's full server
        // data and not just its name.
        assertEquals(2, selected.firm.firmId)
        assertTrue(selected.firm.ip.isNotEmpty())
    }

    @Test
    fun townWithTwoFirmsListsThemAndBackGoesUpToClosing() {
        viewModel.setEnabled(true)
        LoginTestSupport.waitFor("countries") { models.size == 1 }
        interactor.select(0)
        LoginTestSupport.waitFor("towns") { models.size == 2 }
        interactor.select(0)
        LoginTestSupport.waitFor("firms of Almaty") { models.size == 3 }
        val firms = models[2]
        assertEquals(ServiceChooseInteractor.Choice.CHOOSE_FIRM, firms.selection)
        assertEquals("Almaty", firms.previousStepText)
        // Most orders first.
        assertEquals(listOf("Alma Taxi", "Alma Comfort"), names(firms) { it.serviceName })

        // Back goes through the interactor as an action wrapping the view model, and it emits a
        // fresh model for the earlier step; that is why the counts rise to 4 and 5 rather than
        // revisiting old entries.
        interactor.dispatch(BackPressAction(viewModel))
        LoginTestSupport.waitFor("towns again") { models.size == 4 }
        assertEquals(ServiceChooseInteractor.Choice.CHOOSE_TOWN, models[3].selection)
        interactor.dispatch(BackPressAction(viewModel))
        LoginTestSupport.waitFor("countries again") { models.size == 5 }
        // Going back to countries does not close anything; only a back on the first step emits
        // Closed.
        assertTrue(events.isEmpty())
        interactor.dispatch(BackPressAction(viewModel))
        LoginTestSupport.waitFor("closing") { events.isNotEmpty() }
        assertEquals(ServiceChooseViewModel.UiState.Closed.INSTANCE, events[0])
    }

    @Test
    fun afterBackATapPicksFromTheWholeListShown() {
        viewModel.setEnabled(false)
        LoginTestSupport.waitFor("countries") { models.size == 1 }
        // "kyr" leaves Kyrgyzstan alone at position 0, so select(0) picks it rather than the
        // unfiltered first entry.
        interactor.filter("kyr")
        LoginTestSupport.waitFor("the filtered countries") { diffs.size == 1 }
        interactor.select(0)
        LoginTestSupport.waitFor("towns of Kyrgyzstan") { models.size == 2 }
        interactor.dispatch(BackPressAction(viewModel))
        LoginTestSupport.waitFor("countries again") { models.size == 3 }
        // After back the filter no longer applies: the full list is shown, and position 0 now
        // means Kazakhstan, as previousStepText confirms.
        assertEquals(listOf("Kazakhstan", "Kyrgyzstan"), names(models[2]) { it.country })

        interactor.select(0)
        LoginTestSupport.waitFor("towns of Kazakhstan") { models.size == 4 }
        assertEquals("Kazakhstan", models[3].previousStepText)
    }

    @Test
    fun unreachableServerShowsTheErrorAndRetryLoads() {
        // Read before stopping, so the new server listens on the port the app is already
        // configured for.
        val port = ApiConfig.defaultPort
        server.stop()
        val errors = mutableListOf<IError?>()
        // serviceData holds the current load error, and null once a load succeeds.
        viewModel.serviceData.observeForever(Observer { errors.add(it) })
        viewModel.setEnabled(false)
        LoginTestSupport.waitFor("the error") { errors.lastOrNull() != null }
        assertEquals(ErrorKind.CONNECTION_ERROR, errors.last())
        // A failed load emits no step at all.
        assertTrue(models.isEmpty())

        server = TaxiServer()
        server.start(port)
        interactor.loadFirms(false)
        LoginTestSupport.waitFor("countries") { models.size == 1 }
        assertEquals(null, errors.last())
    }

    /** The rows as ServiceChooseFragment sets them up for each step (ServiceAdapter). */
    private fun rows(list: RecyclerView, model: SelectionState): List<String> {
        // Installs the adapter with taps wired to interactor.select. It then measures and lays out
        // a 1000x3000 area so each row gets a view holder; findViewHolderForAdapterPosition
        // returns null for rows that have not been laid out.
        list.adapter = ServiceAdapter(model.services, model.selection) { position -> interactor.select(position) }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.choose_service_item_title)!!.text.toString()
        }
    }

    @Test
    fun rowsNameTheCountryTownOrFirmOfTheStepAndATapChooses() {
        // A real activity hosts the list so the row layouts can be inflated and clicks can run.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        viewModel.setEnabled(true)
        LoginTestSupport.waitFor("countries") { models.size == 1 }
        assertEquals(listOf("Kazakhstan", "Kyrgyzstan"), rows(list, models[0]))
        // Clicking the row goes through the adapter's callback to interactor.select(0), which
        // advances the step like the direct calls in the other tests.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LoginTestSupport.waitFor("towns") { models.size == 2 }
        assertEquals(listOf("Almaty", "Astana"), rows(list, models[1]))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LoginTestSupport.waitFor("firms of Almaty") { models.size == 3 }
        assertEquals(listOf("Alma Taxi", "Alma Comfort"), rows(list, models[2]))
    }
}
