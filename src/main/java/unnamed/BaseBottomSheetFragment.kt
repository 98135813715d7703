/*
 * Hosts a subclass's layout inside a bottom sheet whose container carries a
 * LockableBottomSheetBehavior, and turns the sheet's motion into fragment navigation.
 * onViewCreated finds the behavior, starts it collapsed and inflates getLayoutResId() into the
 * container. onStart attaches a state callback and then expands the sheet shortly after, and
 * onPause detaches that callback. While the callback is attached, sliding fades the background,
 * and reaching the collapsed state pops the fragment off the back stack and runs onHideListener.
 * showSheet adds the fragment with a back-stack entry, and that entry is what the pop removes.
 */
package unnamed

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import telsanix.all.databinding.LayoutYandexLikeBottomsheetDialogBinding
import telsanix.all.ui.extra_views.LockableBottomSheetBehavior
import telsanix.global_sev.R

abstract class BaseBottomSheetFragment : BaseTranslucentFragment(R.layout.layout_yandex_like_bottomsheet_dialog) {
    /**
     * Posted from onStart, so it relies on behavior having been set in onViewCreated, which runs
     * first.
     */
    private val expandRunnable = object : Runnable {
        override fun run() {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    abstract fun getLayoutResId() : Int
    lateinit var behavior: LockableBottomSheetBehavior<FrameLayout>
    private val binding by viewBinding { fragment: Fragment -> LayoutYandexLikeBottomsheetDialogBinding.bind(fragment.requireView()) }
    /**
     * Read on each tap of the root view; when true, the tap calls dismissBottomSheet(), which
     * collapses the sheet and, with the callback attached, leads on to dismissal.
     */
    @JvmField var dismissOnOutsideTap = false
    lateinit var childView : ViewGroup
    @JvmField
    protected var onSlideListener : ((slideOffset: Float) -> Unit)? = null
    @JvmField protected var onHideListener : (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet container must sit directly in a CoordinatorLayout with the lockable behavior
        // set on it; otherwise the fragment fails here with IllegalArgumentException.
        val layoutParams = binding.yandexLikeBottomsheetContainer.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        @Suppress("UNCHECKED_CAST")
        val behavior = layoutParams.behavior as? LockableBottomSheetBehavior<FrameLayout>
            ?: throw IllegalArgumentException("The view is not associated with LockableBottomSheetBehavior")
        this.behavior = behavior
        // Set before the state callback is attached in onStart, so this first collapse does not
        // count as a dismissal.
        this.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // With a parent given, inflate attaches the layout and returns the parent, so childView is
        // the container itself and getContentView returns the subclass layout's root as its first
        // child.
        childView = LayoutInflater.from(activity).inflate(getLayoutResId(), binding.yandexLikeBottomsheetContainer) as ViewGroup
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (dismissOnOutsideTap) dismissBottomSheet()
            }
        })
    }
    /**
     * With true it only asks the behavior to collapse, and the actual dismissal follows from the
     * callback. Example: an outside tap calls dismissBottomSheet(), the state becomes collapsed,
     * onStateChanged calls collapseOrDismiss(false), and that pops the back stack.
     */
    private fun collapseOrDismiss(collapseIfPossible: Boolean) {
        if (collapseIfPossible) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // The back stack is popped unless the state is saved or a removal is already under way.
            // onHideListener runs in every case.
            when (activity?.supportFragmentManager?.isStateSaved == true || isRemoving) {
                false -> activity?.supportFragmentManager?.popBackStack()
                true -> {}
            }
            onHideListener?.invoke()
        }
    }
    override fun loadData() {}
    fun getContentView() = childView.getChildAt(0)
    private inner class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bs: View, slideOffset: Float) {
            // The behavior reports 0 at collapsed and 1 at expanded, so the background goes from
            // transparent to opaque as the sheet opens.
            binding.yandexLikeBottomsheetBackground.alpha = slideOffset
            onSlideListener?.invoke(slideOffset)
        }

        override fun onStateChanged(bs: View,newState: Int) {
            // Any arrival at collapsed ends the sheet, whether it comes from a drag, an outside
            // tap or dismissBottomSheet(true), so no collapsed resting state is kept while this
            // callback is attached.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                collapseOrDismiss(false)
        }
    }
    /**
     * Both return null, so fragment transactions add no custom animation and the sheet's own slide
     * provides the motion.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean,nextAnim: Int): Animator? = null
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = null
    override fun onDestroyView() {
        super.onDestroyView()
        loadData()
    }
    fun dismissBottomSheet(collapseIfPossible: Boolean) {
        collapseOrDismiss(collapseIfPossible)
    }
    override fun onStart() {
        super.onStart()
        // A new callback is attached on every start and cleared in onPause.
        behavior.setBottomSheetCallback(BottomSheetStateCallback())
        // Expansion is posted 17 ms later instead of being set here, so the sheet first appears
        // collapsed and then moves up to expanded.
        handler.postDelayed(expandRunnable, 17)
    }

    override fun onPause() {
        super.onPause()
        behavior.setBottomSheetCallback(null)
    }

    fun setDraggable(draggable: Boolean) {
        behavior.setDraggable(draggable)
    }

    fun showSheet(manager: FragmentManager, @IdRes frameId: Int, tag: String) {
        // Does nothing once the manager has saved its state, because commit() would throw
        // IllegalStateException at that point.
        if (manager.isStateSaved) return
        // The back-stack entry added under tag is the one that collapseOrDismiss later pops to
        // remove the sheet.
        manager.beginTransaction()
            .add(frameId, this, tag)
            .addToBackStack(tag)
            .commit()
    }

    // The forms the Java sheets call

    /** Collapses first where it can (the default of [dismissBottomSheet]). */
    fun dismissBottomSheet() = dismissBottomSheet(true)

    fun setDismissOnOutsideTap(value: Boolean) {
        dismissOnOutsideTap = value
    }

    /** The activity the sheet is in, null while detached. */
    fun getHostActivity(): FragmentActivity? = activity

    /** Drops the views a subclass keeps by id; subclasses that keep them clear them here. */
    open fun clearViewCache() {}

    // The listener fields are plain fields (Java subclasses assign them); these setters
    // are the same assignments under the names the other subclasses call.
    fun setOnSlideListener(listener: ((slideOffset: Float) -> Unit)?) {
        onSlideListener = listener
    }

    fun setOnHideListener(listener: (() -> Unit)?) {
        onHideListener = listener
    }

    companion object {
        /** [dismissBottomSheet] as Java calls it with a default mask: bit 1 set collapses first where it can. */
        @JvmStatic
        fun `dismissBottomSheet$default`(sheet: BaseBottomSheetFragment, collapseIfPossible: Boolean, mask: Int, marker: Any?) {
            // Example: mask 1 forces true whatever collapseIfPossible is, while mask 0 passes
            // collapseIfPossible through, so (false, 0) dismisses at once; marker is ignored.
            sheet.dismissBottomSheet(if (mask and 1 != 0) true else collapseIfPossible)
        }

        /** `dismissBottomSheet$default` under the names the other Java sheets call. */
        @JvmStatic
        fun dismissBottomSheet(sheet: BaseBottomSheetFragment, collapseIfPossible: Boolean, mask: Int, marker: Any?) =
            `dismissBottomSheet$default`(sheet, collapseIfPossible, mask, marker)

        /**
         * Same call again under another name.
         */
        @JvmStatic
        fun dismissWithDefaults(sheet: BaseBottomSheetFragment, collapseIfPossible: Boolean, mask: Int, marker: Any?) =
            `dismissBottomSheet$default`(sheet, collapseIfPossible, mask, marker)
    }
}
