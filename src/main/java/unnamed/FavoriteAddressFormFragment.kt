/*
 * Hosts the favorite address form and turns view model state into layout changes. onViewCreated
 * looks up two activity-scoped view models. It hands address updates to AddressObserver, uses
 * inProgress to lock and pulse the confirm button, and handles events by numeric type.
 * setScrollAnchor and resetPointChoiceLayout switch the bottom of the scroll area between the
 * confirm button and the point choice panel. isFormInitialized is shared with AddressObserver so
 * that the first address gets its initial placement.
 */
package unnamed

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import telsanix.all.ui.custom_views.ShimmerMaterialButton
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.hideKeyboard
import unnamed.ResourcesManager.Companion.setMarginBottom
import unnamed.ResourcesManager.Companion.setVisibleOrGone
import unnamed.ResourcesManager.Companion.dpToPx

class FavoriteAddressFormFragment : BaseTranslucentFragment(R.layout.fragment_favorite_addresses_add_form) {

    /**
     * Set in onViewCreated; PointChoiceClickListener and viewModelOf read it, so using it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FavoriteAddressFormViewModel
    private lateinit var currentOrderViewModel: CurrentOrderViewModel
    /**
     * Remembers whether the toolbar shows the form title, so the scroll listener only touches the
     * toolbar when the threshold is crossed.
     */
    private var isToolbarTitleVisible = false
    /**
     * Started while inProgress is true and cancelled when it turns false.
     */
    private val pulseAnimator = ConfirmPulseAnimator().apply { duration = 1000L }
    var isFormInitialized = false

    override fun onStatusBarHeightChanged(statusBarHeight: Int) {
        // The root's bottom margin equals the reported status bar height.
        requireView().findViewById<ConstraintLayout>(R.id.favorite_address_form_root).setMarginBottom(statusBarHeight)
    }

    fun setScrollAnchor(anchor: View) {
        // The scroll view's bottom is constrained to the anchor's top, so the scrollable area ends
        // just above it; requestLayout applies the new constraint.
        requireView().findViewById<NestedScrollView>(R.id.favorite_address_form_scroll_view).apply {
            (layoutParams as ConstraintLayout.LayoutParams).bottomToTop = anchor.id
            requestLayout()
        }
    }

    fun showAddressInput() {
        // A detached fragment shows nothing.
        val act = activity ?: return
        val hint = getString(R.string.enter_address)
        // Opens with an empty query and the enter-address hint; the result returns through
        // AddressInputCallback bound to this fragment.
        val dialog = TypeAddressNewFragment.newInstance(
            AddressInputCallback(this),
            false,
            false,
            false,
            query = "",
            hint = hint
        )
        dialog.showDialog(act.supportFragmentManager, "TypeAddressNewFragment")
    }

    // Brings the confirm button back and moves the point choice panel out of sight.
    fun resetPointChoiceLayout() {
        val root = requireView()
        setScrollAnchor(root.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm))
        root.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm).translationY = 0f
        // 500px is the same offset the type 0 animation and AddressObserver use to hide a view
        // below the form.
        root.findViewById<LinearLayout>(R.id.favorite_address_form_choice_as_points_container).translationY = 500f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val act = activity ?: return
        // Providers keyed on the activity return instances shared with other fragments of the same
        // activity.
        currentOrderViewModel = ViewModelProvider(act)[CurrentOrderViewModel::class.java]

        viewModel = ViewModelProvider(act)[FavoriteAddressFormViewModel::class.java]
        // Giving the root a listener makes it clickable, so taps on empty areas are consumed here
        // instead of reaching views beneath.
        view.setOnClickListener(NoOpClickListener)
        view.findViewById<Toolbar>(R.id.favorite_address_form_toolbar).setNavigationOnClickListener {
            // The keyboard is hidden before leaving, so it does not stay open over the previous
            // screen.
            hideKeyboard(act)
            activity?.onBackPressed()
        }
        // Bound to viewLifecycleOwner, so updates stop when the form's view is destroyed.
        viewModel.address.observe(viewLifecycleOwner, AddressObserver(this, act))
        viewModel.inProgress.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(confirmedYet: Boolean) {
                view.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm).isEnabled =
                    !confirmedYet
                // True disables confirm, greys its text and starts the pulse; false reverses all
                // three.
                if (confirmedYet) {
                    view.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm).setTextColor(
                        ContextCompat.getColor(act, R.color.colorLightGrey)
                    )
                    pulseAnimator.start(
                        view.findViewById(R.id.favorite_address_form_confirm)
                    )
                } else {
                    view.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm).setTextColor(
                        ContextCompat.getColor(act, R.color.colorWhite)
                    )
                    // animator is nullable, so nothing is cancelled if no pulse exists.
                    pulseAnimator.animator?.cancel()
                }
            }
        })

        viewModel.events.observe(viewLifecycleOwner, object : Observer<AddressUiEvent?> {
            override fun onChanged(t: AddressUiEvent?) {
                // Null values are skipped; PointChoiceClickListener resets the event to null right
                // after posting it.
                t ?: return
                // Types 0, 4 and 5 are handled; any other type does nothing.
                when (t.type) {
                    // show the point choice panel and slide the confirm button away
                    0 -> {
                        setScrollAnchor(view.findViewById<LinearLayout>(R.id.favorite_address_form_choice_as_points_container))
                        view.findViewById<MaterialButton>(R.id.servicec_choose_previous_step_text)
                            .setVisibleOrGone(true)
                        val animator = ObjectAnimator.ofFloat(
                            view.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm),
                            "translationY",
                            0f,
                            500f
                        )
                        // A 400 ms slide from 0 to 500px; AnimationEndListener receives this
                        // fragment when the slide ends.
                        animator.duration = 400

                        animator.addListener(AnimationEndListener(this@FavoriteAddressFormFragment))
                        animator.start()
                    }
                    // payload holds the route point index and the chosen address
                    4 -> {
                        // The payload is the Pair built by PointChoiceClickListener; a type 4
                        // event with any other payload fails here.
                        val (point, address) = t.payload as Pair<Int, FavoriteAddress>
                        val fragment = this@FavoriteAddressFormFragment
                        val owner = fragment.activity ?: return
                        val order = fragment.currentOrderViewModel
                        // Only point 0 copies extras: the address comment goes to setPhoneNumber
                        // and the entrance to setPointComment, each only when non-blank after
                        // trimming, so "  " is skipped.
                        if (point == 0) {
                            if (address.comment.trim().isNotEmpty()) {
                                order.setPhoneNumber(address.comment)
                            }
                            if (address.entrance.trim().isNotEmpty()) {
                                order.setPointComment(address.entrance)
                            }
                        }
                        order.setRoutePoint(point, address.toPlace(), true)
                        // The count is read once, so a back stack of 2 entries gives exactly two
                        // onBackPressed calls, even though each call shrinks the stack.
                        val backStackCount = owner.supportFragmentManager.backStackEntryCount
                        for (i in 0 until backStackCount) {
                            owner.onBackPressed()
                        }
                    }
                    5 -> view.findViewById<TextInputLayout>(
                        R.id.favorite_address_form_entrance
                    ).run {
                        // Type 5 marks the entrance field with the need-entrance error.
                        error = getString(R.string.need_entrance_enter)
                    }
                }
            }
        })

        // The two point buttons post events for route points 0 and 1.
        view.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_choice_as_first_point).setOnClickListener(
            PointChoiceClickListener(0, this)
        )
        view.findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_choice_as_second_point).setOnClickListener(
            PointChoiceClickListener(1, this)
        )
        view.findViewById<NestedScrollView>(R.id.favorite_address_form_scroll_view).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Threshold is the title's height minus its bottom padding; with height 120 and
                // padding 20, the toolbar title appears once scrollY exceeds 100.
                val titleBottom = view.findViewById<EditText>(R.id.favorite_address_form_title).run {
                    height - paddingBottom
                }
                // Any scroll takes focus off the title.
                view.findViewById<EditText>(R.id.favorite_address_form_title).clearFocus()
                val needVisible = scrollY > titleBottom
                if (isToolbarTitleVisible != needVisible) {
                    val title: CharSequence =
                        if (needVisible)
                            view.findViewById<EditText>(R.id.favorite_address_form_title).text
                        else ""
                    activity?.run {
                        view.findViewById<Toolbar>(R.id.favorite_address_form_toolbar).title = title
                        view.findViewById<AppBarLayout>(R.id.favorite_address_form_appbar).apply {
                            // Elevation is 4dp while a title shows and 0 when it is empty.
                            val elevation = if (title.isEmpty()) 0f else dpToPx(4f).toFloat()
                            ViewCompat.setElevation(this, elevation)
                        }
                    }
                    isToolbarTitleVisible = needVisible
                }
            }
        })
    }

    /** The form's views, or null while it has none. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** No views are cached here. */
    override fun loadData() {}

    /** The address field's taps open the address sheet. */
    fun showTypeAddressDialog() = showAddressInput()

    companion object {
        @JvmStatic
        fun viewModelOf(fragment: FavoriteAddressFormFragment): FavoriteAddressFormViewModel = fragment.viewModel
    }
}
