/*
 * Tests the bonuses menu view model, the bonus history view model and the history row adapter
 * against a TaxiServer that ServerLogin logs in. The view models are built through the same
 * provider classes the component uses, each with an empty Module and its own ViewModelStore.
 * History loads run LoadBonusHistoryCoroutine in the view model's scope. The assertions wait on
 * LiveData with await, which idles the main looper first. The last test lays out a RecyclerView by
 * hand to read the rows the adapter binds.
 */
package unnamed

import android.app.Application
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.global_sev.R
import javax.inject.Provider

/**
 * The side menu's bonuses: the bonuses menu's state (made by BonusesViewModelProvider) and the
 * bonus history screen's load (its view model from DefaultViewModelFactoryProvider, the block
 * LoadBonusHistoryCoroutine), against the server stand-in.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class BonusesMenuAndHistoryTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.clearSelection() // loads the saved settings first
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    private fun historyViewModel(): BonusHistoryViewModel {
        // The provider's get() result is cast to a ViewModelProvider.Factory to build the view
        // model.
        val factory = DefaultViewModelFactoryProvider(object : Module {}).get() as ViewModelProvider.Factory
        // A new ViewModelStore on each call gives a fresh view model, so no state carries over
        // between calls.
        return ViewModelProvider(ViewModelStore(), factory).get(BonusHistoryViewModel::class.java)
    }

    private fun menuViewModel(service: BonusesService): BonusesMenuViewModel {
        // The providers return the service passed in and the shared Persistence, so the test
        // decides which BonusesService the menu reads.
        val factory = BonusesViewModelProvider(object : Module {}, Provider { service }, Provider { Persistence.instance })
            .get() as ViewModelProvider.Factory
        return ViewModelProvider(ViewModelStore(), factory).get(BonusesMenuViewModel::class.java)
    }

    @Test
    fun historyLoadsTheTotalAndTheDaysMovements() {
        // Sending 200 before the load turns the account's 500 into 300 and adds today's transfer
        // line, and both are asserted below.
        runBlocking { BonusesClient().transferBonuses("+77010000001", 200.0, "sign") }
        val viewModel = historyViewModel()
        viewModel.viewModelScope.launch(block = LoadBonusHistoryCoroutine(viewModel, null))

        // history[0] pairs the first day with its items, and the transfer is the last item of
        // today.
        val state = viewModel.uiState.await { it != null }!!
        assertEquals("300.0", state.bonuses)
        assertEquals(LocalDate.now(), state.history[0].first)
        assertEquals(BonusItem("transfer to +77010000001", -200.0), state.history[0].second.last())
        assertEquals(false, viewModel.loading.await { it == false })
    }

    @Test
    fun historyThatFailsToLoadEndsTheProgressWithNoState() {
        // The server is stopped before the load, so the history request fails.
        server.stop()
        val viewModel = historyViewModel()
        val job = viewModel.viewModelScope.launch(block = LoadBonusHistoryCoroutine(viewModel, null))
        // The test waits for the job to complete first, so the null uiState it checks is the final
        // result and not a load still running.
        LoginTestSupport.waitFor("the failed load") { job.isCompleted }

        assertEquals(false, viewModel.loading.await { it == false })
        assertNull(viewModel.uiState.value)
    }

    @Test
    fun menuFollowsTheAccountAndOffersTopUpOnlyWithACardPaymentSystem() {
        val service = BonusesServiceImpl()
        // The payment system is set before the menu is built. The later check builds a new menu
        // view model after changing the setting.
        Persistence.instance.setPaymentSystemInClientApp("")
        val menu = menuViewModel(service)
        // Before any refresh, the state exists but holds no bonuses.
        assertNull(menu.menuState.value!!.bonuses)
        assertFalse(menu.menuState.value!!.replenishmentVisible)

        // observeForever keeps menuState active, so the updates that follow service.refresh()
        // reach its value.
        menu.menuState.observeForever { }
        service.refresh()
        assertEquals(BonusesInfo(500.0, 0.0, 500.0), menu.menuState.await { it?.bonuses != null }!!.bonuses)

        Persistence.instance.setPaymentSystemInClientApp("ckassa")
        assertTrue(menuViewModel(service).menuState.value!!.replenishmentVisible)
    }

    @Test
    fun historyRowsShowTheDayAndSignAndColourTheAmounts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val today = LocalDate.now()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = SectionedRecyclerViewAdapter().apply {
            // A positive, a zero and a negative amount cover each sign and colour rule.
            addSection(BonusHistoryAdapter(today, listOf(BonusItem("ride", 50.0), BonusItem("none", 0.0), BonusItem("transfer", -20.0))))
        }
        // Measuring with 0 (UNSPECIFIED) and laying out at 1000×2000 makes the RecyclerView bind
        // rows without a window, so findViewHolderForAdapterPosition finds them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        fun text(position: Int, id: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!
        // Position 0 is the section's header with the date formatted as "dd MMMM", and the three
        // items follow at positions 1 to 3.
        assertEquals(DateTimeFormatter.ofPattern("dd MMMM").format(today), text(0, R.id.bonus_history_item_header_date).text.toString())
        val green = ContextCompat.getColor(activity, R.color.colorGreen)
        val red = ContextCompat.getColor(activity, R.color.colorRed)
        assertEquals("ride", text(1, R.id.bonus_history_item_description).text.toString())
        // Only a positive amount gets a plus sign and green; zero has no sign and is red like a
        // negative amount.
        assertEquals("+50.0", text(1, R.id.bonus_history_item_amount).text.toString())
        assertEquals(green, text(1, R.id.bonus_history_item_amount).currentTextColor)
        assertEquals("0.0", text(2, R.id.bonus_history_item_amount).text.toString())
        assertEquals(red, text(2, R.id.bonus_history_item_amount).currentTextColor)
        assertEquals("-20.0", text(3, R.id.bonus_history_item_amount).text.toString())
        assertEquals(red, text(3, R.id.bonus_history_item_amount).currentTextColor)
    }
}
