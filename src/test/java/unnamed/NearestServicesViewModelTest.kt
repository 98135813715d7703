/*
 * Checks that NearestServicesViewModel, built over ServiceChooseInteractorImpl and a local
 * TaxiServer, turns the device's last known position into one section per town of nearby firms,
 * narrows them by its query, and on a tap selects the firm and emits Close. setUp grants fine
 * location and plants a GPS fix before any test builds the view model. The rows helper renders
 * each emitted section list into a real RecyclerView, so the assertions read the texts a user
 * would see.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The nearest firms by the device's location (the chooser's interactor against the server
 * stand-in), one section per town, filtered by text; a firm tapped is chosen and the sheet closes.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class NearestServicesViewModelTest {
    private lateinit var server: TaxiServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ResourcesManager.application = app
        server = LoginTestSupport.startServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.1
            longitude = 71.4
            time = System.currentTimeMillis()
        }
        // The fix is registered on the shadow of the app's LocationManager under the GPS provider,
        // so a last-known lookup for GPS returns these coordinates.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each row is either a town header or a firm line, and the helper reads whichever of the two
     * title views it holds, so the result interleaves towns and their firms in adapter order.
     */
    private fun rows(list: RecyclerView, sections: List<NearestServicesAdapter>): List<String> {
        // As NearestServicesFragment fills its list.
        val adapter = SectionedRecyclerViewAdapter()
        sections.forEach { adapter.addSection(it) }
        list.adapter = adapter
        // The 4000-pixel-high layout leaves room to bind every row; a row left unbound would give
        // a null holder, and the !! below would fail.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until adapter.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            (row.findViewById<TextView>(R.id.nearest_services_town_title) ?: row.findViewById<TextView>(R.id.nested_services_title))!!.text.toString()
        }
    }

    @Test
    fun firmsNearbyByTownFilteredAndTheTappedOneIsChosen() {
        // The interactor is kept so the selected firm can be read from it after the tap.
        val interactor = ServiceChooseInteractorImpl(FreshServiceInfo())
        val viewModel = NearestServicesViewModel(interactor)
        val sections = mutableListOf<List<NearestServicesAdapter>>()
        // observeForever keeps the LiveData active with no lifecycle owner; every emission is
        // appended, and the last one is the current list.
        viewModel.services.observeForever(Observer { sections.add(it) })
        val closed = mutableListOf<NearestServicesViewModel.Action>()
        viewModel.events.observeForever(Observer { closed.add(it) })
        LoginTestSupport.waitFor("the nearest firms") { sections.isNotEmpty() }
        assertEquals(false, viewModel.progress.value)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before any row is inflated, so rows take their attributes from
        // AppTheme.
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // In the server's order: the towns of the nearest firms first (Astana is here).
        assertEquals(
            listOf("Astana", "Capital Cab", "Bishkek", "Ala-Too Taxi", "Almaty", "Alma Taxi", "Alma Comfort", "Osh", "Osh Express"),
            rows(list, sections.last())
        )

        // A new query re-emits the sections; "comf" keeps "Alma Comfort" under its town header, so
        // the match ignores case.
        viewModel.query.value = "comf"
        assertEquals(listOf("Almaty", "Alma Comfort"), rows(list, sections.last()))

        // Position 1 is the firm row under the Almaty header; one click must select it and emit
        // exactly one Close.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Alma Comfort", interactor.getSelectedFirm().value!!.serviceName)
        assertEquals(listOf(NearestServicesViewModel.Action.Close), closed)
    }
}
