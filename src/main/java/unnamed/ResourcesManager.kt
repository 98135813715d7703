package unnamed

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * The app's resources (strings, error texts, ...; ResourceStrings reads them) and, in its
 * companion, the app's view and resource helpers. The code calls the helpers under several names
 * (ResourcesManager, ResourceProvider, AppExtensionsKt, ViewUtils, ResourceUtils, ...); this is
 * the one class.
 */
abstract class ResourcesManager {

    abstract fun describe(error: ErrorKind): String

    abstract fun getStringArray2(@ArrayRes resId: Int): Array<String>

    abstract fun format(@StringRes resId: Int, vararg args: Any?): String

    abstract fun getString(@StringRes resId: Int): String

    abstract fun getInt(@IntegerRes resId: Int): Int

    abstract fun getResId(classRStringName: String): Int

    companion object {
        /** The app's resources (a ResourceStrings), made when the application starts. */
        @JvmField
        var instance: ResourcesManager? = null

        /** Set first thing when the application starts. */
        @JvmStatic
        lateinit var application: Application

        @JvmStatic
        fun getSharedApplication(): Application = application

        @JvmStatic
        fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

        /** The text size the user chose, or null while the system size is used. */
        @JvmStatic
        fun getPreferredTextSize(settings: AppServiceLocator): FontSize? =
            settings.getString(PREFERRED_TEXT_SIZE)?.let { FontSize.valueOf(it) }

        @JvmStatic
        fun savePreferredTextSize(settings: AppServiceLocator, size: FontSize?) {
            settings.putOrRemoveString(PREFERRED_TEXT_SIZE, size?.name)
        }

        private const val PREFERRED_TEXT_SIZE = "preferred_text_size"

        /** Shows the app in the given language (a language code such as "en"). */
        @JvmStatic
        fun setLanguage(context: Context, language: String) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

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
