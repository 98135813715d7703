/*
 * Shows a bottom sheet for entering a pin code into a masked PinView and sends the typed text to
 * the injected PaymentViewModel. The view model's loading state toggles an overlay, a progress bar
 * and the confirm button. Bottom padding is animated to follow status bar height changes. The
 * keyboard is shown shortly after resume and hidden when the sheet hides.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.chaos.view.PinView
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import telsanix.global_sev.R
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class PinCodeChooserFragment : BaseBottomSheetFragment() {
    @Inject
    lateinit var interactor: PaymentViewModel

    /**
     * The running animation is kept so that a new height change cancels it and restarts from the
     * current padding.
     */
    private var currentAnimator: Animator? = null

    override fun getLayoutResId() = R.layout.fragment_pin_code_chooser

    override fun onStatusBarHeightChanged(statusBarHeight: Int) {
        // Nothing happens if the view has not been created yet.
        val content = view?.findViewById<FrameLayout>(R.id.pin_code_root) ?: return
        currentAnimator?.cancel()
        // Bottom padding animates from its current value to the new height over 350 ms, for
        // example from 0 to 24.
        currentAnimator = ValueAnimator.ofInt(content.paddingBottom, statusBarHeight)
            .apply {
                addUpdateListener(PinCodePaddingAnimatorListener(content))
                duration = 350L
                interpolator = AccelerateInterpolator()
                start()
            }
    }

    override fun onResume() {
        super.onResume()

        // Focus and keyboard wait 250 ms, and the null-checked lookups do nothing if the view or
        // activity is gone by then.
        UiHandlerHolder.postDelayed(250L) {
            view?.findViewById<PinView>(R.id.pin_code_text_input_edit_text)?.requestFocus()
            activity?.let {
                ResourcesManager.showKeyboard(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so that interactor is set before the code below uses it.
        ResourcesManager.getComponent(ResourcesManager.getApp()).fragmentComponent().inject(this)

        super.onViewCreated(view, savedInstanceState)

        // Input mask: pairs of digits separated by '-'
        val mask = MaskImpl.createTerminated(
            arrayOf(
                PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.hardcodedSlot('-'), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.hardcodedSlot('-'), PredefinedSlots.digit(), PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot('-'), PredefinedSlots.digit(), PredefinedSlots.digit()
            )
        )
        // The terminated mask accepts exactly eight digits, shown as "12-34-56-78", with no input
        // beyond the last slot.
        MaskFormatWatcher(mask).installOn(requireView().findViewById<PinView>(R.id.pin_code_text_input_edit_text))

        interactor.getLoading().observe(viewLifecycleOwner) { isLoading: Boolean ->
            ResourcesManager.setVisibleOrGone(requireView().findViewById<ImageView>(R.id.pin_code_background), isLoading)
            ResourcesManager.setVisibleOrGone(requireView().findViewById<ProgressBar>(R.id.pin_code_progress), isLoading)
            // Disabling confirm while loading prevents a second submit during a request.
            requireView().findViewById<MaterialButton>(R.id.pin_code_confirm).isEnabled = !isLoading
        }

        requireView().findViewById<MaterialButton>(R.id.pin_code_confirm).setOnClickListener {
            // The masked text is sent with its dashes, for example "12-34-56-78".
            interactor.submitPinCode(requireView().findViewById<PinView>(R.id.pin_code_text_input_edit_text).text.toString())
        }

        dismissOnOutsideTap = true

        onHideListener = {
            activity?.let {
                ResourcesManager.hideKeyboard(it)
            }
        }

        // The first two corner radii are 6 dp converted to pixels, and the other two are zero.
        requireView().findViewById<FrameLayout>(R.id.pin_code_root).background = DrawableSpec.RoundedShapeSpec(
            R.color.colorLightBackground, null,
            DrawableSpec.CornerRadii(ResourcesManager.dpToPx(6.0f), ResourcesManager.dpToPx(6.0f), 0f, 0f, 12), null, null, 26
        ).toDrawable()
    }
}
