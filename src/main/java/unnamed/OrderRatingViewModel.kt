package unnamed

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import telsanix.global_sev.R

/**
 * The rating of a finished ride (OrderRatingFragment): the ride as the screen shows it (price,
 * route, driver), the stars with their title, subtitle and the reasons to pick for that many stars
 * (the server's, RatingInitDelay), the comment, and the answer once the rating is sent
 * (SubmitRatingJob: 0 rated, 1 rated high, worth asking for a store rating).
 */
class OrderRatingViewModel(
    private val resourcesManager: ResourcesManager,
    private val prefManager: Persistence
) : ViewModel() {
    /** The ride being rated; the screen sets it from its arguments. */
    @JvmField
    var currentOrder: Order? = null

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val progressVisible: LiveData<Boolean> = loading

    @JvmField
    val mutableState = MutableLiveData<OrderRatingData>()

    @JvmField
    val state: LiveData<OrderRatingData> = mutableState

    @JvmField
    val submitting = MutableLiveData(false)

    @JvmField
    val result = SingleLiveEvent<Int>()

    @JvmField
    val changedReasonPosition = MutableLiveData<Int>()

    /** The server's reasons by star count (RatingInitDelay's map, keyed by the stars). */
    @JvmField
    var reasons: Map<String?, List<CharSequence>>? = null

    /** The reasons for the chosen stars, each with whether it is picked. */
    @JvmField
    var ratingReasons: List<kotlin.Pair<String, Boolean>> = emptyList()

    @JvmField
    val ratingTitles: Map<Int, String> = starTexts(R.string.order_rating_title_1, R.string.order_rating_title_2,
        R.string.order_rating_title_3, R.string.order_rating_title_4, R.string.order_rating_title_5)

    @JvmField
    val ratingSubtitles: Map<Int, String> = starTexts(R.string.order_rating_subtitle_low, R.string.order_rating_subtitle_low,
        R.string.order_rating_subtitle_low, R.string.order_rating_subtitle_high, R.string.order_rating_subtitle_high)

    @JvmField
    val ratingReasonTitles: Map<Int, String> = starTexts(R.string.order_rating_reasons_low, R.string.order_rating_reasons_low,
        R.string.order_rating_reasons_low, R.string.order_rating_reasons_high, R.string.order_rating_reasons_high)

    private fun starTexts(vararg ids: Int): Map<Int, String> =
        ids.mapIndexed { index, id -> index + 1 to resourcesManager.getString(id) }.toMap()

    /** The reasons for [stars] stars, none picked yet. */
    fun loadRatingReasons(stars: Int) {
        @Suppress("UNCHECKED_CAST")
        val byStars = reasons as Map<Any?, List<CharSequence>>?
        ratingReasons = (byStars?.get(stars) ?: emptyList()).map { kotlin.Pair(it.toString(), false) }
    }

    /** Picks or drops the reason at [position]. */
    fun toggleReason(position: Int) {
        val data = mutableState.value ?: return
        ratingReasons = ratingReasons.mapIndexed { index, reason ->
            if (index == position) kotlin.Pair(reason.first, !reason.second) else reason
        }
        mutableState.value = OrderRatingData(data.ratingTitle, data.ratingSubtitle, data.ratingValue, data.orderPrice,
            data.orderPoints, data.driverPhoto, data.driverName, data.driverCarInfo, data.isDriverBlocked,
            data.isDriverFavorite, data.ratingReasonTitle, ratingReasons, data.comment, data.orderId)
        changedReasonPosition.value = position
    }

    /** The driver lists: the favourite mark (Accepted) and the black list (Rejected) of the rated ride's driver. */
    @JvmField
    val starredDrivers: StatusSource = DriverManagementInteractorImpl()

    /** A mark the server took (true added, false removed) shows on the screen at once. */
    private val driverMarkObserver = Observer<kotlin.Pair<Boolean, StatusSource.ActionResult>> { (added, list) ->
        val data = mutableState.value ?: return@Observer
        val favorite = if (list is StatusSource.ActionResult.Accepted) added else data.isDriverFavorite
        val blocked = if (list is StatusSource.ActionResult.Rejected) added else data.isDriverBlocked
        mutableState.value = OrderRatingData(data.ratingTitle, data.ratingSubtitle, data.ratingValue, data.orderPrice,
            data.orderPoints, data.driverPhoto, data.driverName, data.driverCarInfo, blocked,
            favorite, data.ratingReasonTitle, data.ratingReasons, data.comment, data.orderId)
    }

    init {
        starredDrivers.observeAlerts().observeForever(driverMarkObserver)
    }

    override fun onCleared() {
        starredDrivers.observeAlerts().removeObserver(driverMarkObserver)
    }

    /** Takes the driver off the black list when on it, else puts him on it for [reason]. */
    fun toggleDriverBlock(reason: String) {
        val data = mutableState.value ?: return
        if (data.isDriverBlocked) {
            starredDrivers.dismissDialog(data.orderId, StatusSource.ActionResult.Rejected.INSTANCE)
        } else {
            starredDrivers.showDialog(data.orderId, StatusSource.ActionResult.Rejected.INSTANCE, reason)
        }
    }

    companion object {
        /** Shows [order] with five stars to start from, and the driver's [photo]. */
        @JvmStatic
        fun showOrder(viewModel: OrderRatingViewModel, order: Order, photo: Drawable) {
            val stars = 5
            viewModel.loadRatingReasons(stars)
            val price = if (order.price % 1.0 == 0.0) order.price.toLong().toString() else order.price.toString()
            viewModel.mutableState.postValue(OrderRatingData(
                viewModel.ratingTitles.getValue(stars),
                viewModel.ratingSubtitles.getValue(stars),
                stars,
                price + " " + (viewModel.prefManager.getCurrencyUnicode() ?: ""),
                order.points,
                photo,
                order.driverName ?: "",
                listOfNotNull(order.car, order.carNumber).joinToString(" "),
                order.blackDriver,
                order.favoriteDriver,
                viewModel.ratingReasonTitles.getValue(stars),
                viewModel.ratingReasons,
                order.comment ?: "",
                order.id
            ))
        }
    }
}
