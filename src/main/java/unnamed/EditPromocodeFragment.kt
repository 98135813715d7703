/*
 * Runs a bottom sheet for entering a promo code, backed by a SecondaryFeaturesViewModel scoped to
 * the activity. The view model sends the current code to PromocodeObserver, which fills the field
 * and sets up the confirm button. It also sends validation errors and a confirm flag, which the
 * fragment turns into field errors, a pager message and the button's tint and enabled state. Every
 * edit clears both errors and works out the button state again, so it relies on onViewCreated
 * having set the view model first.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import telsanix.global_sev.R

class EditPromocodeFragment : BaseBottomSheetFragment() {

    /**
     * Kept so that a new status bar height cancels the running padding animation before a new one
     * starts from the current padding.
     */
    private var animator: Animator? = null
    private lateinit var viewModel: SecondaryFeaturesViewModel

    override fun getLayoutResId(): Int
        = R.layout.fragment_edit_promocode

    /**
     * For example, a padding of 0 and a value of 48 animate the root's bottom padding through the
     * ints 0 to 48 over 350 ms, speeding up as they go. Nothing happens if the view is gone.
     */
    override fun onStatusBarHeightChanged(value: Int) {
        view?.findViewById<LinearLayout>(R.id.edit_promocode_root)?.let {
            animator?.cancel()
            animator = ValueAnimator.ofInt(it.paddingBottom, value).apply {
                addUpdateListener(PaddingAnimatorListener(it))
                duration = 350
                interpolator = AccelerateInterpolator()
                this.start()
            }
        }
    }

    private fun enableButton(enabled: Boolean) {
        // Returns without changing anything when the fragment is detached, because the tint lookup
        // needs a context.
        val ctx = context ?: return
        requireView().findViewById<MaterialButton>(R.id.edit_promocode_confirm).backgroundTintList =
            ResourcesManager.getColorStateListCompat(
                ctx,
                if (enabled) R.color.colorPrimaryDark else R.color.colorDisabled
            )
        requireView().findViewById<MaterialButton>(R.id.edit_promocode_confirm).isEnabled = enabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<LinearLayout>(R.id.edit_promocode_root)
            .setOnClickListener(NoOpClickListener)

        activity?.let {
            // Scoped to the activity, so this fragment shares the instance with the activity's
            // other fragments.
            viewModel = ViewModelProvider(it).get(SecondaryFeaturesViewModel::class.java)
            val editText = view.findViewById<AppCompatEditText>(R.id.edit_promocode_edit_text)
            editText.filters = arrayOf(InputFilter.AllCaps())

            draggable = false
            dismissOnOutsideTap = true

            viewModel.promoCodeInfo.observe(viewLifecycleOwner, PromocodeObserver(this))
            onHideListener = {
                ResourcesManager.hideKeyboard(it)
            }

            viewModel.promoError.observe(viewLifecycleOwner, Observer {
                // The three validation errors become the field's error text.
                // EDIT_PROMOCODE_CAN_NOT_ACCEPT opens a PagerFragment in the general container
                // instead, and any other value is ignored.
                when (it) {
                    ErrorCodes.Type.EDIT_PROMOCODE_LENGTH_ERROR -> {
                        requireView()
                            .findViewById<TextInputLayout>(R.id.edit_promocode_text_input_layout)
                            .error = getString(R.string.edit_promocode_invalid_length)
                    }

                    ErrorCodes.Type.EDIT_PROMOCODE_STRUCTURE_ERROR -> {
                        requireView()
                            .findViewById<TextInputLayout>(R.id.edit_promocode_text_input_layout)
                            .error = getString(R.string.edit_promocode_invalid_symbols)
                    }

                    ErrorCodes.Type.EDIT_PROMOCODE_THE_SAME -> {
                        requireView()
                            .findViewById<TextInputLayout>(R.id.edit_promocode_text_input_layout)
                            .error = getString(R.string.promocode_the_same)
                    }
                    ErrorCodes.Type.EDIT_PROMOCODE_CAN_NOT_ACCEPT -> {
                        activity?.let {
                            PagerFragment.newInstance(getString(R.string.promocode_cant_accept))
                                .show(
                                    it.supportFragmentManager,
                                    R.id.general_view_fragment_container
                                )
                        }
                    }
                }
            })

            viewModel.confirmEnabled.observe(viewLifecycleOwner, Observer {
                enableButton(it)
            })

            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let(::onPromocodeTextChanged)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // do nothing
                }
            })
// Runs once for the text already present, so the error and button state match it before any edit.
onPromocodeTextChanged(editText.text.toString())
        }
    }

    private fun onPromocodeTextChanged(s: CharSequence) {
        viewModel.promoInfoInteractor.clearError()

        requireView()
            .findViewById<TextInputLayout>(R.id.edit_promocode_text_input_layout)
            .error = null
        // With "AB" typed and confirmEnabled null or false, the button is enabled. With
        // confirmEnabled true, or with an empty field, it is disabled.
        enableButton(s.isNotEmpty() && viewModel.confirmEnabled.value != true)
    }

    override fun onStart() {
        super.onStart()
        // Waits 250 ms, then focuses the field and shows the keyboard. If the view has been
        // destroyed by then, it does nothing.
        UiHandlerHolder.handler
            .postDelayed(250) {
                (view ?: return@postDelayed)
                    .findViewById<AppCompatEditText>(R.id.edit_promocode_edit_text)
                    .requestFocus()
                activity?.let {
                    ResourcesManager.showKeyboard(it)
                }
            }
    }
}
