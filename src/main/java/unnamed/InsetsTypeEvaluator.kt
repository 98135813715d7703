package unnamed

import android.animation.TypeEvaluator

/** Animates map padding from one set of insets to another, side by side. */
object InsetsTypeEvaluator : TypeEvaluator<EdgeInsets> {
    override fun evaluate(fraction: Float, startValue: EdgeInsets, endValue: EdgeInsets): EdgeInsets =
        EdgeInsets(
            step(fraction, startValue.top, endValue.top),
            step(fraction, startValue.start, endValue.start),
            step(fraction, startValue.bottom, endValue.bottom),
            step(fraction, startValue.end, endValue.end)
        )

    private fun step(fraction: Float, from: Int, to: Int): Int = from + Math.round((to - from) * fraction)
}
