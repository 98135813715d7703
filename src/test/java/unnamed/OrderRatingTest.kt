package unnamed

import android.app.Application
import android.graphics.drawable.ColorDrawable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/** The rating of a finished ride (OrderRatingViewModel, SubmitRatingJob) against the server stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderRatingTest {
    private lateinit var session: LoggedInServer
    /**
     * The id of the ride made in start. ratedOnServer and the driver dialogs look the ride up by
     * it.
     */
    private var orderId = 0

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        session = LoggedInServer()
        orderId = session.createOrder("Abay Avenue", "Dostyk Avenue")
        session.complete(orderId)
    }

    @After
    fun stop() = session.stop()

    /** The screen as OrderRatingInit leaves it: the ride, five stars, the server's reasons. */
    @Suppress("UNCHECKED_CAST")
    private fun shownRide(): OrderRatingViewModel {
        val viewModel = OrderRatingViewModel(ContextStrings(RuntimeEnvironment.getApplication()), Persistence.instance)
        // The job's result is cast unchecked to the reasons map. A different shape would fail only
        // when the map is read.
        viewModel.reasons = runBlocking { RatingInitDelay().invokeSuspend() } as Map<String?, List<CharSequence>>
        OrderRatingViewModel.showOrder(viewModel, Order(id = orderId, price = 650.0, driverName = "Arman"), ColorDrawable())
        // showOrder fills the state asynchronously. pick later relies on state.value being
        // non-null.
        viewModel.state.await { it != null }
        return viewModel
    }

    /** The stars the client picks, as the rating bar sets them. */
    private fun OrderRatingViewModel.pick(stars: Int, comment: String) {
        // This runs first so that ratingReasons, copied into the new state below, belong to the
        // new star count.
        loadRatingReasons(stars)
        val data = state.value!!
        // Every field is carried over from the current state except the stars, the reasons and the
        // comment, which are the ones a star pick changes.
        mutableState.value = OrderRatingData(data.ratingTitle, data.ratingSubtitle, stars, data.orderPrice, data.orderPoints,
            data.driverPhoto, data.driverName, data.driverCarInfo, data.isDriverBlocked, data.isDriverFavorite,
            data.ratingReasonTitle, ratingReasons, comment, data.orderId)
    }

    private fun ratedOnServer(): LastRideDto =
        runBlocking { LastRidesClientImpl().getLastRides(null) }.first { it.id == orderId }

    @Test
    fun theRatingGoesWithThePickedReasonsAndHighRatingsAskForAStoreRating() {
        val viewModel = shownRide()
        viewModel.pick(1, "Late")
        // The expected server comment is the picked reason, then ". ", then the typed comment:
        // "Dirty car" and "Late" give "Dirty car. Late".
        viewModel.toggleReason(1)
        runBlocking { SubmitRatingJob(viewModel).invoke(this) }
        // The result is 0 for this one-star rating and 1 for five stars further down. The
        // submitting flag is back to false once the job returns.
        assertEquals(0, viewModel.result.value)
        assertFalse(viewModel.submitting.value!!)
        assertEquals(1, ratedOnServer().stars)
        assertEquals("Dirty car. Late", ratedOnServer().ratingComment)

        // The same ride is rated again, and the server then holds 5 stars.
        viewModel.pick(5, "")
        runBlocking { SubmitRatingJob(viewModel).invoke(this) }
        assertEquals(1, viewModel.result.value)
        assertEquals(5, ratedOnServer().stars)
    }

    @Test
    fun theDriverGoesOnTheBlackListAndComesOff() {
        val viewModel = shownRide()
        viewModel.toggleDriverBlock("rude")
        // await returns the state that matched, so the assert reads the blocked flag from that
        // state.
        assertTrue(viewModel.state.await { it!!.isDriverBlocked }!!.isDriverBlocked)
        assertEquals(1, runBlocking { DriverManagementApi().fetchDriversBlackList() }.size)
        // Starred and taken off the favourites, the driver stays on the black list.
        viewModel.starredDrivers.showDialog(orderId, StatusSource.ActionResult.Accepted.INSTANCE, "")
        // Each await blocks until the favourite flag flips, so the server lists are only read
        // after the change landed.
        viewModel.state.await { it!!.isDriverFavorite }
        viewModel.starredDrivers.dismissDialog(orderId, StatusSource.ActionResult.Accepted.INSTANCE)
        viewModel.state.await { !it!!.isDriverFavorite }
        assertTrue(runBlocking { DriverManagementApi().fetchDriversFavoriteList() }.isEmpty())
        assertEquals(1, runBlocking { DriverManagementApi().fetchDriversBlackList() }.size)

        viewModel.toggleDriverBlock("")
        viewModel.state.await { !it!!.isDriverBlocked }
        // Toggling again with an empty reason takes the driver off the black list.
        assertTrue(runBlocking { DriverManagementApi().fetchDriversBlackList() }.isEmpty())
    }
}
