package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps a view of the main screen (animatedView, the map's controls) above the created orders'
 * sheet: AuthorizedSheetCallback writes each new sheet state and calls apply(); once the state has
 * held for a moment, the view slides to the sheet's peek height (collapsed) or back down (hidden).
 * States in between leave it where it is.
 */
class TranslationHost(private val peekHeight: () -> Int) {
    @JvmField var state: Int = BottomSheetBehavior.STATE_HIDDEN
    @JvmField var animatedView: View? = null
    private var pending: DispatchWorkItem? = null
    private var animator: ValueAnimator? = null

    fun apply() {
        pending?.let { UiHandlerHolder.cancel(it) }
        pending = UiHandlerHolder.postDelayed(DEBOUNCE_MILLIS) {
            pending = null
            val target = when (state) {
                BottomSheetBehavior.STATE_COLLAPSED -> peekHeight().toFloat()
                BottomSheetBehavior.STATE_HIDDEN -> 0f
                else -> return@postDelayed
            }
            val current = -(animatedView?.translationY ?: 0f)
            animator?.cancel()
            animator = ValueAnimator.ofFloat(current, target).apply {
                duration = ANIMATION_MILLIS
                addUpdateListener(TranslationUpdateListener(this@TranslationHost))
                start()
            }
        }
    }

    companion object {
        const val DEBOUNCE_MILLIS = 100L
        const val ANIMATION_MILLIS = 200L
    }
}
