/*
 * Shows a bottom sheet for editing a comment for the driver. The input is prefilled from the "ac"
 * argument, with the cursor at its end. It is focused, with the keyboard shown, after a delay once
 * the sheet starts. The trimmed text reaches onConfirm through onHideListener, so every hide
 * delivers it; the confirm button just hides the keyboard and dismisses. The container's bottom
 * padding animates to the status bar height.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.hideKeyboard
import unnamed.ResourcesManager.Companion.showKeyboard
import unnamed.ResourcesManager.Companion.uiDelay

class CommentForDriverDialog : BaseBottomSheetFragment() {
    @JvmField
    var onConfirm: ((String) -> Unit)? = null
    private var heightAnimator: Animator? = null
    override fun onStatusBarHeightChanged(height: Int) {
        // Returns early when the view is not created yet.
        with(view?.findViewById<LinearLayout>(R.id.comment_for_driver_container) ?: return) {
            // Cancels any running animation first, so two animators never set the padding at the
            // same time.
            heightAnimator?.cancel()
            // Starts from the current padding, so repeated height changes continue smoothly from
            // wherever the last one stopped.
            heightAnimator = ValueAnimator.ofInt(paddingBottom, height).apply {
                addUpdateListener(PaddingUpdateListener(this@with))
                duration = 350L
                interpolator = AccelerateInterpolator()
                start()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.add_comment_dialog

    override fun onStart() {
        super.onStart()
        UiHandlerHolder.postDelayed(uiDelay(millis = 250)) {
            view?.findViewById<AppCompatEditText>(R.id.comment_for_driver_input)?.requestFocus()
            activity?.showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputLayout>(R.id.comment_for_driver_til).endIconDrawable = DrawableSpec.ResourceSpec(
            R.drawable.ic_cross, null,
            DrawableSpec.Insets.size32x32dp
        ).toDrawable()
        // Kind 0 makes the end icon clear the input.
        requireView().findViewById<TextInputLayout>(R.id.comment_for_driver_til).setEndIconOnClickListener(ClickListener(0,this))
        requireView().findViewById<AppCompatEditText>(R.id.comment_for_driver_input)?.setText(requireArguments().getString("ac"))
        requireView().findViewById<AppCompatEditText>(R.id.comment_for_driver_input)?.let {
            it.setSelection(it.text?.length ?: 0)
        }
        dismissOnOutsideTap = true
        // The text is read at hide time, so outside taps and the confirm button both deliver the
        // edited comment.
        onHideListener = {
            onConfirm?.invoke(
                    this.view
                            ?.findViewById<AppCompatEditText>(R.id.comment_for_driver_input)
                            ?.text
                            .toString()
                            .trim()
            )
            activity?.hideKeyboard()
        }
        // Kind 1 hides the keyboard and dismisses, which in turn fires onHideListener.
        requireView().findViewById<MaterialButton>(R.id.comment_for_driver_confirm).setOnClickListener(ClickListener(1,this) )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
