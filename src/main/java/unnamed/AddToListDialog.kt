/*
 * A bottom sheet that collects text from one field, plus a reason in blacklist mode, and passes
 * them to the controller in viewModel as a DialogAction before closing. dialogMode must be set
 * before the view is created, because onViewCreated reads it once to pick the title and show or
 * hide the reason inputs. Two text watchers keep isTextEmpty and isReasonEmpty current, and each
 * change recomputes whether confirm is enabled. Every view lookup goes through getCachedView,
 * whose map is emptied when the view is destroyed.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import telsanix.all.ui.custom_views.BottomSheetTitleView
import telsanix.global_sev.R

open class AddToListDialog : BaseBottomSheetFragment() {

    /**
     * Lazily created map from view id to the looked-up view. It is emptied in loadData, so views
     * from a destroyed hierarchy are not handed out after onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var viewModel: DriverListController? = null
    var dialogMode: DriverListController.DialogMode? = null
    private var currentAnimator: Animator? = null

    /**
     * Both flags start true to match the empty fields, so confirm starts disabled. The watchers in
     * onViewCreated flip them.
     */
    private var isTextEmpty: Boolean = true
    private var isReasonEmpty: Boolean = true

    /**
     * Any mode other than BlacklistMode, null included, enables confirm on the text alone. For
     * example, text "5" with a blank reason in blacklist mode stays disabled.
     */
    private fun updateSubmitState() {
        // The blacklist mode also requires a reason
        val canConfirm = if (dialogMode is DriverListController.DialogMode.BlacklistMode) {
            !isTextEmpty && !isReasonEmpty
        } else {
            !isTextEmpty
        }
        setConfirmEnabled(canConfirm)
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        // Without a context the tint cannot be resolved, so neither the tint nor the enabled state
        // changes.
        val ctx = context ?: return
        val button = getCachedView(R.id.driver_management_add_to_list_confirm) as MaterialButton
        button.backgroundTintList = ResourcesManager.getColorStateListCompat(
            ctx,
            if (enabled) R.color.colorPrimaryDark else R.color.colorDisabled
        )
        val confirmButton = getCachedView(R.id.driver_management_add_to_list_confirm) as MaterialButton
        confirmButton.isEnabled = enabled
    }

    override fun onStatusBarHeightChanged(height: Int) {
        val rootLayout = getCachedView(R.id.driver_management_add_to_list_root) as LinearLayout?
        if (rootLayout != null) {
            // A running animation is cancelled first so two animators don't set the padding at
            // once. The new one starts from whatever padding the old one reached.
            val anim = currentAnimator
            if (anim != null) {
                anim.cancel()
            }
            // For example, a bottom padding of 0 and a height of 48 animate the padding from 0 to
            // 48 over 350 ms.
            val animator = ValueAnimator.ofInt(rootLayout.getPaddingBottom(), height)
            animator.addUpdateListener(PaddingUpdateListener(rootLayout))
            animator.setDuration(350L)
            animator.setInterpolator(AccelerateInterpolator())
            currentAnimator = animator
            animator.start()
        }
    }

    /**
     * Returns null when no view is attached. A null lookup result is stored, but it reads as a
     * miss, so it is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!!.get(id)
        if (cached == null) {
            val currentView = view ?: return null
            cached = currentView.findViewById(id)
            viewCache!!.put(id, cached)
        }
        return cached
    }

    override fun getLayoutResId(): Int {
        return R.layout.driver_management_add_to_list_dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs 250 ms later, when the view may already be gone. In that case the lookup gives
        // null and focus is skipped, while the keyboard call depends only on the activity.
        UiHandlerHolder.postDelayed(250L) {
            val editText = getCachedView(R.id.driver_management_add_to_list_ti) as AppCompatEditText?
            editText?.requestFocus()
            val act = activity
            if (act != null) {
                ResourcesManager.showKeyboard(act)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity, none of the listeners, fonts or title below are set.
        val ctx = activity ?: return

        val root = getCachedView(R.id.driver_management_add_to_list_root) as LinearLayout
        // The do-nothing listener makes the root clickable, so the root handles taps itself
        // instead of leaving them to its parents.
        root.setOnClickListener(NoOpClickListener)

        setDraggable(true)
        dismissOnOutsideTap = true
        setConfirmEnabled(false)

        val ti = getCachedView(R.id.driver_management_add_to_list_ti) as AppCompatEditText
        ti.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Any character, spaces included, counts as text here.
                    isTextEmpty = s.length == 0
                    updateSubmitState()
                }
            }
        })

        val reason = getCachedView(R.id.driver_management_add_to_list_reason) as AppCompatEditText
        reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The reason is trimmed, so whitespace-only input such as "   " still counts
                    // as empty.
                    isReasonEmpty = s.trim().length == 0
                    updateSubmitState()
                }
            }
        })

        val tiEdit = getCachedView(R.id.driver_management_add_to_list_ti) as AppCompatEditText
        tiEdit.setTypeface(ResourcesCompat.getFont(ctx, R.font.ios_text))
        val reasonEdit = getCachedView(R.id.driver_management_add_to_list_reason) as AppCompatEditText
        reasonEdit.setTypeface(ResourcesCompat.getFont(ctx, R.font.ios_text))

        val confirmButton = getCachedView(R.id.driver_management_add_to_list_confirm) as MaterialButton
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val mode = dialogMode
                // If dialogMode is null or viewModel is unset, no action is sent, but the sheet is
                // still dismissed below.
                if (mode == DriverListController.DialogMode.BlacklistMode) {
                    val vm = viewModel
                    if (vm != null) {
                        val phoneEdit = getCachedView(R.id.driver_management_add_to_list_ti) as AppCompatEditText
                        val phone = phoneEdit.text.toString()
                        val reasonText = getCachedView(R.id.driver_management_add_to_list_reason) as AppCompatEditText
                        val reasonValue = reasonText.text.toString()
                        vm.handleAction(DriverListController.DialogAction.BlacklistAction(phone, reasonValue))
                    }
                } else if (mode == DriverListController.DialogMode.FavoriteMode) {
                    val vm = viewModel
                    if (vm != null) {
                        val phoneEdit = getCachedView(R.id.driver_management_add_to_list_ti) as AppCompatEditText
                        val phone = phoneEdit.text.toString()
                        vm.handleAction(DriverListController.DialogAction.FavoriteAction(phone))
                    }
                }
                dismissBottomSheet()
            }
        })

        val reasonTitle = getCachedView(R.id.driver_management_add_to_list_reason_title) as TextView
        // Outside blacklist mode the reason title and field are gone, which matches
        // updateSubmitState ignoring the reason there.
        ResourcesManager.setVisibleOrGone(reasonTitle, dialogMode is DriverListController.DialogMode.BlacklistMode)
        val reasonLayout = getCachedView(R.id.driver_management_add_to_list_reason_layout) as TextInputLayout
        ResourcesManager.setVisibleOrGone(reasonLayout, dialogMode is DriverListController.DialogMode.BlacklistMode)

        val mode = dialogMode
        if (mode is DriverListController.DialogMode.BlacklistMode) {
            val titleView = getCachedView(R.id.driver_management_add_to_list_title_view) as BottomSheetTitleView
            titleView.setText(getString(R.string.driver_management_add_to_list_black_title))
        } else if (mode is DriverListController.DialogMode.FavoriteMode) {
            val titleView = getCachedView(R.id.driver_management_add_to_list_title_view) as BottomSheetTitleView
            titleView.setText(getString(R.string.driver_management_add_to_list_favorite_title))
        }

        // When the sheet hides, this listener passes the activity to
        // ResourcesManager.hideKeyboard.
        onHideListener = DismissSheetAction(ctx)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calling loadData clears the view cache, so lookups after the view is recreated find the
        // new views.
        loadData()
    }

    override fun loadData() {
        val cache = viewCache
        if (cache != null) {
            cache.clear()
        }
    }
}
