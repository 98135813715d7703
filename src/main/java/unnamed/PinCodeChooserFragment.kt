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

class PinCodeChooserFragment : BaseBottomSheetFragment() {
    @Inject
    lateinit var interactor: PaymentViewModel

    private var currentAnimator: Animator? = null

    override fun getLayoutResId() = R.layout.fragment_pin_code_chooser

    override fun onStatusBarHeightChanged(statusBarHeight: Int) {
        val content = view?.findViewById<FrameLayout>(R.id.pin_code_root) ?: return
        // Cancel any running animation so two animators never compete over the bottom padding.
        currentAnimator?.cancel()
        // Start from the current padding, so a change mid-animation continues from where the last
        // one stopped.
        currentAnimator = ValueAnimator.ofInt(content.paddingBottom, statusBarHeight)
            .apply {
                addUpdateListener(PinCodePaddingAnimatorListener(content))
                duration = 350L
                interpolator = AccelerateInterpolator()
                start()
            }
    }

    override fun u0() {
        super.u0()

        // Runs 250 ms later, when the view or activity may already be gone, hence the null-safe
        // calls.
        UiHandlerHolder.instance.postDelayed(250L) {
            view?.findViewById<PinView>(R.id.pin_code_text_input_edit_text)?.requestFocus()
            activity?.let {
                ViewUtils.showKeyboard(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inject first so interactor is set before anything below uses it.
        ViewUtils.getComponent(ViewUtils.getApp()).fragmentComponent().inject(this)

        super.onViewCreated(view, savedInstanceState)

        // Input mask: pairs of digits separated by '-'
        val mask = yq2.g(
            arrayOf(
                ar2.a(), ar2.a(), ar2.b('-'), ar2.a(), ar2.a(), ar2.b('-'), ar2.a(), ar2.a(),
                ar2.b('-'), ar2.a(), ar2.a()
            )
        )
        // With this mask, eight digits display as 12-34-56-78.
        ir2(mask).a(requireView().findViewById<PinView>(R.id.pin_code_text_input_edit_text))

        // While loading, the overlay and spinner show and confirm is disabled, so the PIN cannot
        // be submitted twice.
        interactor.getLoading().f(R()) { isLoading: Boolean ->
            ViewUtils.setVisibleOrGone(requireView().findViewById<ImageView>(R.id.pin_code_background), isLoading)
            ViewUtils.setVisibleOrGone(requireView().findViewById<ProgressBar>(R.id.pin_code_progress), isLoading)
            requireView().findViewById<MaterialButton>(R.id.pin_code_confirm).isEnabled = !isLoading
        }

        requireView().findViewById<MaterialButton>(R.id.pin_code_confirm).setOnClickListener {
            // Submits the field as it stands; its length is not checked here.
            interactor.submitPinCode(requireView().findViewById<PinView>(R.id.pin_code_text_input_edit_text).text.toString())
        }

        dismissOnOutsideTap = true

        onHideListener = {
            activity?.let {
                ViewUtils.hideKeyboard(it)
            }
        }

        requireView().findViewById<FrameLayout>(R.id.pin_code_root).background = ShapeDrawables.Builder(
            R.color.colorLightBackground,
            corners = ShapeDrawables.Corners(ViewUtils.dpToPx(6.0f), ViewUtils.dpToPx(6.0f))
        ).build()
    }
}
