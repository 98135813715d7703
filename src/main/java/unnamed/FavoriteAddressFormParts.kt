package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import telsanix.global_sev.R

/**
 * Pulses a view (its alpha, back and forth, `duration` ms each way) until `animator` is cancelled;
 * the favourite address form's confirm button pulses while the address is saved.
 */
class ConfirmPulseAnimator {
    var duration = 0L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f).apply {
            duration = this@ConfirmPulseAnimator.duration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    view.alpha = 1f
                }
            })
            start()
        }
    }
}

/** Once the confirm button has slid away, the point choice panel slides in. */
class AnimationEndListener(private val fragment: FavoriteAddressFormFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val panel = fragment.findCachedView(R.id.favorite_address_form_choice_as_points_container) as LinearLayout? ?: return
        panel.animate().translationY(0f).setDuration(400).start()
    }
}

/** The point chosen in the address sheet becomes the form's place. */
class AddressInputCallback(private val fragment: FavoriteAddressFormFragment) : (AddressPoint) -> Unit {
    override fun invoke(point: AddressPoint) {
        fragment.viewModel.updatePlace(point)
    }
}

/**
 * The address sheet (TypeAddressBottomSheet) as the Kotlin callers open it, with named arguments
 * (the form names the text and hint query/hint, the favourites list initialQuery/title).
 */
object TypeAddressNewFragment {
    fun newInstance(
        pointConsumer: (AddressPoint) -> Unit,
        enableNearAddr: Boolean,
        enableFavorAddr: Boolean,
        epbm: Boolean,
        query: String = "",
        hint: String = "",
        initialQuery: String = query,
        title: String = hint
    ): TypeAddressBottomSheet = TypeAddressBottomSheet.Companion.newInstance(
        null, pointConsumer, enableNearAddr, enableFavorAddr, epbm, null, "", null, initialQuery, 0, title, null, false,
        16 or 32 or 64 or 256 or 1024 or 2048
    )
}

/** The sheet is shown in the activity's fragment container. */
fun TypeAddressBottomSheet.showDialog(manager: FragmentManager, tag: String) =
    ResourcesManager.openFragmentInContainer(this, manager, tag)

/** The form's click handler reads the form through the observer. */
fun AddressObserver.getFragment(): FavoriteAddressFormFragment = host

fun FavoriteAddressFormFragment.getViewModel(): FavoriteAddressFormViewModel = viewModel
