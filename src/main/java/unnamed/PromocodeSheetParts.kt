package unnamed

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import telsanix.global_sev.R

/** Whether the sheet follows the finger (the sheet's behaviour), as a property of the sheet. */
var BaseBottomSheetFragment.draggable: Boolean
    get() = behavior.isDraggable
    set(value) = setDraggable(value)

/** Clears the promo code error; the interactor behind ErrorCodes is the promo interactor. */
fun ErrorCodes.clearError() = (this as PromoInfoInteractor).clearError()

/** Runs [action] on this handler after [delayMillis] milliseconds. */
fun Handler.postDelayed(delayMillis: Int, action: () -> Unit): Boolean =
    postDelayed(Runnable { action() }, delayMillis.toLong())

/** The promo code sheet's confirm button (the payment confirmation has its own ConfirmClickListener). */
fun ConfirmClickListener(observer: PromocodeObserver): View.OnClickListener =
    PromocodeConfirmClickListener(observer.fragment)

/**
 * Sends the code typed in the promo code sheet; the sheet closes once the server took it. A code
 * that is refused leaves the sheet open with the interactor's error.
 */
class PromocodeConfirmClickListener(private val fragment: EditPromocodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val code = fragment.requireView()
            .findViewById<AppCompatEditText>(R.id.edit_promocode_edit_text).text.toString()
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())
            .get(SecondaryFeaturesViewModel::class.java)
        (viewModel.promoInfoInteractor as PromoInfoInteractor).updatePromocode(code) { accepted ->
            if (accepted && fragment.isAdded) fragment.dismissBottomSheet()
        }
    }
}
