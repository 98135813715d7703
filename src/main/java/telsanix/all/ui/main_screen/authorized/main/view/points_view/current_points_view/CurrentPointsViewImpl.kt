/*
 * A rounded card that shows the route's first address, the addresses after it, a subtitle with the
 * nearest-address count or the entrance and pre-order time, an add-point button and the route
 * length. Callers push state through the AddressInputView setters. Each setter stores its value in
 * a field and then reruns the update helpers, which read all the fields together, so what is shown
 * comes from the latest combined state and not from a single call. updateFirstPointText always
 * finishes with updateSubtitle, so any change to the title also refreshes the subtitle. Text sizes
 * follow TextSizeChanger, which must be initialized before this view is constructed.
 */
package telsanix.all.ui.main_screen.authorized.main.view.points_view.current_points_view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils

import kotlin.math.roundToInt

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import unnamed.AddressInputView
import unnamed.AddressPoint
import unnamed.CreationDateTimer
import unnamed.DrawableSpec
import unnamed.ErrorKind
import unnamed.FontSize
import unnamed.OrderStatus
import unnamed.OrdersScreenState
import unnamed.Persistence
import unnamed.PointWeightListener
import unnamed.PointsClickListener
import unnamed.ResourcesManager
import unnamed.TextSizeChanger
import unnamed.roundedShapeSpec

import telsanix.global_sev.R

class CurrentPointsViewImpl(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs), AddressInputView, PointWeightListener {
    private val firstPointContainer: View
    private val helper: ResourcesManager
    private val locationIcon: AppCompatImageView
    private val firstPointTitle: AppCompatTextView
    private val firstPointSubtitle: AppCompatTextView
    private val secondPointTitle: AppCompatTextView
    private val addNewPointButton: AppCompatImageView

    private val routeLengthView: AppCompatTextView

    /**
     * These listeners are only stored, through the setter overrides below; this class never calls
     * them itself.
     */
    @JvmField var firstPointClickListener: (() -> Unit)? = null
    @JvmField var secondPointClickListener: (() -> Unit)? = null
    @JvmField var addNewAddressClickListener: (() -> Unit)? = null
    /**
     * True while the screen state is IN_CREATED_ORDERS; it changes the card's visibility, the
     * subtitle, the add button, the fallback text on the second line and the background alpha.
     */
    @JvmField var createdOrders: Boolean = false

    /**
     * Starts as GONE and is compared with View.INVISIBLE, View.GONE and the literal 2 by the
     * helpers below.
     */
    private var pointVisibilityState = View.GONE
    private var selectedOrderStatus: OrderStatus? = null
    private var points: List<AddressPoint> = emptyList()
    private var locationSearching: Boolean = false
    private var locationJob: CreationDateTimer? = null
    /**
     * Number of dots after the address-search text; the search timer cycles it from 1 to 4.
     */
    private var loadingDotsIndex = 1
    private var nearestPointsCount = 0
    private var appInitError: ErrorKind? = null
    private var entrance: String? = null
    private var datePreOrder: LocalDateTime? = null
    private var calculatingPrice: Boolean = false
    private var rotationAnimator: ObjectAnimator? = null

    init {
        val layout = FrameLayout.inflate(context, R.layout.view_card_view_with_addresses, this)
        val radiusInDp = 8F
        val resources = context.resources
        // Radius and elevation are converted from 8 dp to pixels; at a density of 2.0 each becomes
        // 16 px.
        var radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusInDp, resources.displayMetrics)
        val elevationInDp = 8F
        var elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevationInDp, resources.displayMetrics)

        this.radius = radius
        this.cardElevation = elevation

        firstPointContainer = findViewById(R.id.current_points_view_first_point_container)

        helper = ResourcesManager.instance
        locationIcon = findViewById(R.id.current_points_view_location)
        firstPointTitle = findViewById(R.id.current_points_view_first_point_title)
        firstPointSubtitle = findViewById(R.id.current_points_view_first_point_subtitle)
        secondPointTitle = findViewById(R.id.current_points_view_second_point_title)
        addNewPointButton = findViewById(R.id.current_points_view_add_new_point)
        routeLengthView = findViewById(R.id.current_points_view_route_length)

        // The route length stays hidden until setRouteLength reports a positive distance in the
        // right state.
        ResourcesManager.setVisibleOrGone(routeLengthView, false)

        // A TextView has to be selected for a marquee ellipsize to scroll, in case the layout uses
        // one.
        firstPointTitle.isSelected = true
        secondPointTitle.isSelected = true

        locationIcon.setOnClickListener(PointsClickListener(2, this))

        firstPointContainer.setOnClickListener(PointsClickListener(5, this))

        secondPointTitle.setOnClickListener(PointsClickListener(3, this))

        addNewPointButton.setOnClickListener(PointsClickListener(4, this))

        updateFirstPointText()

        // Construction throws IllegalStateException when the holder is empty; registering this
        // view means onWeightsChanged receives later size changes.
        val textSizeChanger = TextSizeChanger.Holder.instance
            ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")
        textSizeChanger.addListener(this)

        // The inner container is made transparent so the card background set by
        // setBackgroundOpacity shows through it.
        this.findViewById<ConstraintLayout>(R.id.current_points_view_container)
            .background = DrawableSpec.SolidShapeSpec(R.color.colorFullTransparent, null).toDrawable()
    }

    /**
     * Both titles use size M, the subtitle uses S and the route length uses XS; missing entries go
     * through ResourcesManager.floatOrZero.
     */
    override fun onWeightsChanged(sizes: Map<FontSize, Float>) {
        firstPointTitle.textSize = ResourcesManager.floatOrZero(sizes[FontSize.M])
        firstPointSubtitle.textSize = ResourcesManager.floatOrZero(sizes[FontSize.S])
        secondPointTitle.textSize = ResourcesManager.floatOrZero(sizes[FontSize.M])
        routeLengthView.textSize = ResourcesManager.floatOrZero(sizes[FontSize.XS])
    }

    /**
     * Every piece that depends on createdOrders is refreshed right after it changes.
     */
    override fun setCreatedOrdersState(state: OrdersScreenState) {
        createdOrders = state == OrdersScreenState.IN_CREATED_ORDERS
        updateVisibility()
        updateAddPointButton()
        updateSubtitle()
        updateSecondPointText()
    }

    override fun setSelectedOrderStatus(status: OrderStatus) {
        selectedOrderStatus = status
        updateVisibility()
    }

    override fun setOrderCreationProgress(isCreating: Boolean) {
        updateVisibility()
    }

    /**
     * Outside created orders the card needs at least two points; with one point it is hidden.
     * Inside created orders only SEARCH_CAR and PRE_ORDER show it, however many points there are.
     */
    private fun updateVisibility() {
        val finalVisibility = when {
            createdOrders -> when (selectedOrderStatus) {
                OrderStatus.SEARCH_CAR,
                OrderStatus.PRE_ORDER -> true
                else -> false
            }
            else -> points.size >= 2
        }

        ResourcesManager.setVisible(this, finalVisibility)
    }

    override fun setCalculatePriceProgress(isCalculating: Boolean) {
        calculatingPrice = isCalculating
        updateAddPointButton()
    }

    /**
     * All four conditions must hold: point visibility GONE, at least two points, no price
     * calculation running and not in created orders.
     */
    private fun updateAddPointButton() {
        val visible = getPointVisibility() == View.GONE
            && points.size >= 2
            && !calculatingPrice
            && !createdOrders

        if (visible) {
            // Whenever the button comes out visible, a tap-target tutorial on it is passed to
            // showTutorialOnce under the key addnewpoint.
            Persistence.instance.showTutorialOnce("addnewpoint") {
                ResourcesManager.createTapTarget(
                    addNewPointButton,
                    context.getString(R.string.general_view_tutorial_add_more_poins_title),
                    context.getString(R.string.general_view_tutorial_add_more_poins_subtitle),
                    true
                )
            }
        }

        ResourcesManager.setVisibleOrGone(addNewPointButton, visible)
    }

    private fun updateFirstPointText() {
        // The title and location icon are shown unless the point visibility is INVISIBLE.
        val hideLoc = pointVisibilityState != View.INVISIBLE
        val error = this.appInitError

        ResourcesManager.setVisibleOrGone(firstPointTitle, hideLoc)
        ResourcesManager.setVisibleOrGone(locationIcon, hideLoc)

        // Priority order: an init error first, then the animated search text, then the placeholder
        // when there are no points, otherwise the display name of the first point.
        if (error != null) {
            firstPointTitle.text = helper.describe(error)
        } else if (locationSearching) {
            firstPointTitle.text = helper.format(
                R.string.address_search_process,
                ".".repeat(loadingDotsIndex)
            )
        } else {
            firstPointTitle.text =
                if (points.isEmpty()) helper.getString(R.string.main_point_first_point)
                else ResourcesManager.safeGet(points, 0)?.getDisplayName()
        }
        updateSubtitle()
    }

    /**
     * Set again by setNearestPoints, so the slide-in below runs once for each new nearest-points
     * result.
     */
    private var animateAddresses = true

    private fun updateSubtitle() {
        val s = nearestPointsCount
        // Because && binds tighter than ||, the subtitle is hidden when the nearest count is zero,
        // the date is null and the entrance is empty all at once, or when points are INVISIBLE, or
        // in created orders, or during a location search.
        if ((s == 0 && datePreOrder == null) && entrance.isNullOrEmpty()
            || getPointVisibility() == View.INVISIBLE
            || createdOrders
            || locationSearching
        ) {
            ResourcesManager.setVisibleOrGone(firstPointSubtitle, false)
            return
        }

        ResourcesManager.setVisibleOrGone(firstPointSubtitle, true)

        // Branches in order: the nearest-address count when there is no entrance and no date;
        // entrance and date joined by a bullet; the entrance alone; the date alone.
        firstPointSubtitle.text = when {
            entrance.isNullOrEmpty() && datePreOrder == null -> {
                val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->

                    val animatedValue = animation.animatedValue as Float
                    val from = ResourcesManager.dpToPx(128f)

                    // The subtitle starts 128 dp to the right at fraction 0 and reaches 0 at
                    // fraction 1.
                    firstPointSubtitle.translationX = (1f - animatedValue) * from

                }
                // Later refreshes within the same nearest-points result only update the text and
                // do not animate again.
                if (animateAddresses) {
                    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 1500L
                    animator.interpolator = BounceInterpolator()
                    animator.addUpdateListener(updateListener)
                    animator.start()
                    animateAddresses = false
                }
                context.getString(R.string.addresses_nearest, nearestPointsCount)
            }
            datePreOrder != null && !entrance.isNullOrEmpty() -> {
                // The date is formatted as dd MMMM, HH:mm, with the month name taken from the
                // default locale.
                entrance + " • " + DateTimeFormatter.ofPattern("dd MMMM, HH:mm").format(datePreOrder)
            }
            !entrance.isNullOrEmpty() -> {
                entrance
            }
            datePreOrder != null -> {
                DateTimeFormatter.ofPattern("dd MMMM, HH:mm").format(datePreOrder)
            }
            else -> ""
        }
    }

    /**
     * Nothing is reset here; the subtitle is only recomputed from the stored fields.
     */
    override fun clearFields() {
        updateSubtitle()
    }

    override fun setEntrance(value: String) {
        this.entrance = value
        updateFirstPointText()
    }

    override fun setDatePreOrder(datePreOrder: LocalDateTime?) {
        this.datePreOrder = datePreOrder
        updateFirstPointText()
    }

    override fun setPointVisibility(pointVisibility: Int) {
        // Repeating the current value returns early, so the route length and icon are left alone;
        // any real change hides the route length until setRouteLength is called again.
        if (pointVisibility == pointVisibilityState) return
        ResourcesManager.setVisible(routeLengthView, false)
        pointVisibilityState = pointVisibility
        updateFirstPointText()
        updateSecondPointText()
        updateAddPointButton()
        locationIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.red_ring))
    }

    override fun getPointVisibility(): Int = pointVisibilityState

    /**
     * The background alpha depends on createdOrders at the moment of this call, so
     * setCreatedOrdersState should come first for the alpha to match.
     */
    override fun setPoints(points: List<AddressPoint>) {
        ResourcesManager.setVisibleOrGone(routeLengthView, false)
        setBackgroundOpacity(
            if (createdOrders) {
                0.6
            } else {
                0.8
            }
        )
        this.points = points
        updateVisibility()
        updateAddPointButton()
        locationIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.red_ring))
        updateFirstPointText()
        updateSecondPointText()
    }

    private fun updateSecondPointText() {
        // When the stored visibility equals 2, the second line is hidden and the icon gets an 8 dp
        // bottom margin; otherwise the line is shown and the margin removed.
        if (getPointVisibility() == 2) {
            ResourcesManager.setVisibleOrGone(secondPointTitle, false)
            ResourcesManager.setMarginBottom(locationIcon, ResourcesManager.dpToPxInt(8))
        } else {
            ResourcesManager.setMarginBottom(locationIcon, 0)
            ResourcesManager.setVisibleOrGone(secondPointTitle, true)
            // With fewer than two points the line shows a fallback string, which depends on
            // createdOrders.
            if (points.size < 2) {
                secondPointTitle.text = context.getString(
                    if (createdOrders) R.string.by_taximeter else R.string.to
                )
            } else {
                // INVISIBLE shows only the last point; otherwise every point from index 1 is
                // listed. For example, points A, B, C give "B ➔ C".
                var skip = if (getPointVisibility() == View.INVISIBLE) points.lastIndex else 1
                var arrow = " ➔ "
                secondPointTitle.text = buildString {
                    for (i in skip until this@CurrentPointsViewImpl.points.size) {
                        append(this@CurrentPointsViewImpl.points[i].getDisplayName())
                        append(arrow)
                    }
                    // Each name is followed by an arrow, and the arrow after the last name is cut
                    // off here; if the names add no text, nothing is removed.
                    if (length > arrow.length) {
                        delete(length - arrow.length, length)
                    }
                }
            }
        }
    }

    override fun setRouteLength(kilometers: Double) {
        // The distance is written with Double.toString, so 12.5 becomes "12.5"; zero or a negative
        // value hides the view but still sets its text.
        if (getPointVisibility() == View.GONE && !createdOrders) {
            ResourcesManager.setVisibleOrGone(routeLengthView, kilometers > 0)
            routeLengthView.text =
                context.getString(R.string.general_view_route_length, kilometers.toString())
        } else {
            ResourcesManager.setVisibleOrGone(routeLengthView, false)
        }
    }

    override fun setLocationSearchProgress(shown: Boolean) {
        // The previous timer is flagged as cancelled and dropped, and the dot count reset, so a
        // new search always starts from one dot.
        locationJob?.cancelled = true
        locationJob = null
        loadingDotsIndex = 1
        locationSearching = shown
        if (locationSearching) {
            updateFirstPointText()
            locationJob = CreationDateTimer.start(
                CreationDateTimer.mainScope,
                0.3, true, null
            ) {
                if (locationSearching) {
                    // The modulo keeps the count in 1..4: 1→2, 2→3, 3→4, and 4 becomes 0 and then
                    // 1.
                    loadingDotsIndex %= 4
                    loadingDotsIndex++
                    updateFirstPointText()
                }
            }
        } else {
            updateFirstPointText()
            // Ending a search also stops the spinning icon and settles it on a right angle.
            animateLocationIcon(false)
        }
    }

    fun setAppInitError(error: ErrorKind?) {
        // The error is only stored; it appears the next time updateFirstPointText runs.
        appInitError = error
    }

    fun animateLocationIcon(rotationComplete: Boolean) {
        // True starts repeating cycles of 500 ms from the current angle to 90 degrees past it;
        // false cancels them and finishes the turn to the next multiple of 90 in 250 ms.
        if (rotationComplete) {
            rotationAnimator =
                ObjectAnimator.ofFloat(
                    locationIcon,
                    View.ROTATION,
                    locationIcon.rotation,
                    locationIcon.rotation + 90
                )
            rotationAnimator?.repeatCount = ValueAnimator.INFINITE
            rotationAnimator?.duration = 500L
            rotationAnimator?.start()
        } else {
            rotationAnimator?.cancel()
            val depToGo = 90
            val angle = locationIcon.rotation
            // Example: at 100 degrees, 100 % 90 = 10, so the target is 90 - 10 + 100 = 180; an
            // angle already on a multiple of 90 is left as it is.
            if (angle % depToGo != 0f) {
                val settleAnimator =
                    ObjectAnimator.ofFloat(
                        locationIcon,
                        View.ROTATION,
                        angle,
                        depToGo - angle % depToGo + angle
                    )
                settleAnimator.duration = 250L
                settleAnimator.start()
            }
        }
    }

    override fun setNearestPoints(points: List<AddressPoint>) {
        // Only the count is kept; the list itself is not stored.
        nearestPointsCount = points.size
        animateAddresses = true
        updateFirstPointText()
    }

    override fun setFirstPointClickListener(listener: () -> Unit) {
        this.firstPointClickListener = listener
    }

    override fun setSecondPointClickListener(listener: () -> Unit) {
        this.secondPointClickListener = listener
    }

    override fun setAddNewAddressClickListener(listener: () -> Unit) {
        this.addNewAddressClickListener = listener
    }

    fun setBackgroundOpacity(opacityPercentage: Double) {
        // The fraction is scaled to an alpha: 0.8 gives 204 and 0.6 gives 153, and results outside
        // 0..255 are clamped to that range.
        val opacity = 255.0 * opacityPercentage
        val rounded = opacity.roundToInt()

        val alpha = rounded.coerceIn(0, 255)
        val backColor = ResourcesManager.getColorCompat(context, R.color.colorLightBackground)
        val inputColor = ColorUtils.setAlphaComponent(backColor, alpha)
        this.setBackground(
            roundedShapeSpec(
                color = inputColor,
                cornerRadii = DrawableSpec.CornerRadii(
                    ResourcesManager.dpToPx(8f)
                )
            ).toDrawable()
        )
    }
}
