package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * The app's view and resource helper. The code calls it under several names (ResourcesManager,
 * ResourceProvider, AppExtensionsKt, ViewUtils, ResourceUtils, ...); this is the one class. An
 * instance reads the app's resources; the companion holds the static helpers.
 */
class ResourcesManager(val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    companion object {
        @JvmStatic
        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        @JvmStatic
        fun dpToPxInt(dp: Int): Int = Math.round(dpToPx(dp.toFloat()))

        @JvmStatic
        fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

        @JvmStatic
        fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

        @JvmStatic
        fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

        @JvmStatic
        fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

        /** A null view is ignored. */
        @JvmStatic
        fun View?.setVisibleOrGone(visible: Boolean) {
            this?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun View.setSize(width: Int, height: Int) {
            val params = layoutParams
            if (params == null) {
                layoutParams = android.view.ViewGroup.LayoutParams(width, height)
            } else {
                params.width = width
                params.height = height
                layoutParams = params
            }
        }

        /** Gives a shape a ripple of the fill's colour over its corners; a null fill leaves it plain. */
        @JvmStatic
        fun applyCorners(builder: ShapeBuilder, fill: DrawableSpec.CornerSpec?) {
            if (fill == null) return
            val params = builder.params
            params.ripple = true
            params.rippleColor = getAppContext().getColorCompat(fill.color)
            params.rippleRadius = fill.radius
        }

        /** A delay of [seconds] and [millis], in milliseconds. */
        @JvmStatic
        @JvmOverloads
        fun delayOf(seconds: Int = 0, millis: Int = 0): Long = seconds * 1000L + millis

        @JvmStatic
        fun getAppContext(): Context = telsanix.client.core.CoreInitializer.getAppContext()

        // Network helpers (the network clients call them as ViewUtils.x / .safeGet).

        /** An HTTP failure as the app's RequestException (see RequestExceptions.kt). */
        @JvmStatic
        fun toRequestException(e: retrofit2.HttpException): telsanix.client.api.main.exceptions.RequestException =
            e.toRequestException()

        /** The item at index, or null when the list is null or too short. */
        @JvmStatic
        @JvmName("safeGetOf")
        fun <T> safeGet(list: List<T>?, index: Int): T? = list?.getOrNull(index)

        @JvmStatic
        fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

        /** A null flag counts as false. */
        @JvmStatic
        fun isTrue(value: Boolean?): Boolean = value == true
    }
}
