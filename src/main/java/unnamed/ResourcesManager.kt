package unnamed

import android.animation.AnimatorSet
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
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
        /**
         * The app's resources (a ResourceStrings), made when the application starts; Java reads
         * the static field, which is null before that.
         */
        lateinit var instance: ResourcesManager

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
        fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

        /** The drawable, or none for an unset id (-1, as an icon attribute left out reads). */
        @JvmStatic
        fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? =
            if (id == -1) null else AppCompatResources.getDrawable(context, id)

        @JvmStatic
        fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

        @JvmStatic
        @JvmName("getColorCompatExt")
        fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

        @JvmStatic
        fun getColorStateListCompat(context: Context, @ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

        @JvmStatic
        @JvmName("getColorStateListCompatExt")
        fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

        @JvmStatic
        fun colorStateList(context: Context, @ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

        @JvmStatic
        fun requireFont(context: Context, @FontRes id: Int): Typeface = ResourcesCompat.getFont(context, id)!!

        /** VISIBLE or GONE; a null view is ignored. */
        @JvmStatic
        fun setVisibleOrGone(view: View?, visible: Boolean) {
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        @JvmName("setVisibleOrGoneExt")
        fun View?.setVisibleOrGone(visible: Boolean) = setVisibleOrGone(this, visible)

        @JvmStatic
        fun visibleOrGone(view: View?, visible: Boolean) = setVisibleOrGone(view, visible)

        @JvmStatic
        fun setVisible(view: View?, visible: Boolean) = setVisibleOrGone(view, visible)

        @JvmStatic
        @JvmName("setVisibleExt")
        fun View?.setVisible(visible: Boolean) = setVisibleOrGone(this, visible)

        /** VISIBLE or INVISIBLE: the view keeps its space. */
        @JvmStatic
        fun setVisibleOrInvisible(view: View?, visible: Boolean) {
            view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun makeInvisible(view: View?) = setVisibleOrInvisible(view, false)

        @JvmStatic
        fun isViewVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

        @JvmStatic
        fun setSize(view: View, width: Int, height: Int) = applyLayoutParams(view, width, height)

        /** Sets the view's width and height, keeping the rest of its layout params. */
        @JvmStatic
        fun applyLayoutParams(view: View, width: Int, height: Int) {
            val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
            params.width = width
            params.height = height
            view.layoutParams = params
        }

        @JvmStatic
        fun getMarginLayoutParamsOrUpgrade(view: View): ViewGroup.MarginLayoutParams {
            val params = view.layoutParams
            return params as? ViewGroup.MarginLayoutParams
                ?: (if (params == null) ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                else ViewGroup.MarginLayoutParams(params)).also { view.layoutParams = it }
        }

        @JvmStatic
        fun setMarginTop(view: View, margin: Int) {
            val params = getMarginLayoutParamsOrUpgrade(view)
            params.topMargin = margin
            view.layoutParams = params
        }

        @JvmStatic
        fun setMarginBottom(view: View, margin: Int) {
            val params = getMarginLayoutParamsOrUpgrade(view)
            params.bottomMargin = margin
            view.layoutParams = params
        }

        @JvmStatic
        @JvmName("setMarginBottomExt")
        fun View.setMarginBottom(margin: Int) = setMarginBottom(this, margin)

        @JvmStatic
        fun setPaddingTop(view: View, padding: Int) = view.setPadding(view.paddingLeft, padding, view.paddingRight, view.paddingBottom)

        @JvmStatic
        fun dpToPx(dp: Int): Int = dpToPxInt(dp)

        @JvmStatic
        @JvmName("dpToPxIntExt")
        fun Int.dpToPxInt(): Int = dpToPxInt(this)

        @JvmStatic
        fun pxToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density

        @JvmStatic
        fun pxToSp(px: Float): Float = px / Resources.getSystem().displayMetrics.scaledDensity

        @JvmStatic
        fun getItemContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

        @JvmStatic
        fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            if (activity == null) return
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        @JvmName("hideKeyboardExt")
        fun Activity?.hideKeyboard() = hideKeyboard(this)

        @JvmStatic
        fun showKeyboard(activity: Activity?) {
            val view = activity?.currentFocus ?: return
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        @JvmName("showKeyboardExt")
        fun Activity?.showKeyboard() = showKeyboard(this)

        @JvmStatic
        fun showToast(context: Context, message: String) = toast(context, message, Toast.LENGTH_SHORT)

        @JvmStatic
        @JvmName("showToastExt")
        fun Activity?.showToast(message: String) {
            if (this != null) toast(this, message, Toast.LENGTH_SHORT)
        }

        @JvmStatic
        fun toast(context: Context, message: String, duration: Int) = Toast.makeText(context, message, duration).show()

        @JvmStatic
        fun isFragmentExists(activity: FragmentActivity?, tag: String): Boolean =
            activity?.supportFragmentManager?.findFragmentByTag(tag) != null

        @JvmStatic
        @JvmName("isFragmentExistsExt")
        fun FragmentActivity?.isFragmentExists(tag: String): Boolean = isFragmentExists(this, tag)

        /** Opens the fragment over the activity's content, on the back stack under its tag. */
        @JvmStatic
        fun openFragmentInContainer(fragment: Fragment, manager: FragmentManager, tag: String) {
            manager.beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
        }

        @JvmStatic
        @JvmName("openFragmentInContainerExt")
        fun Fragment.openFragmentInContainer(manager: FragmentManager, tag: String) = openFragmentInContainer(this, manager, tag)

        @JvmStatic
        fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>): Bundle {
            val bundle = Bundle()
            for ((key, value) in pairs) {
                when (value) {
                    null -> bundle.putString(key, null)
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is java.io.Serializable -> bundle.putSerializable(key, value)
                    is android.os.Parcelable -> bundle.putParcelable(key, value)
                    else -> throw IllegalArgumentException("Unsupported value for $key")
                }
            }
            return bundle
        }

        @JvmStatic
        fun toUri(value: String): Uri = Uri.parse(value)

        @JvmStatic
        fun floatOrZero(value: Float?): Float = value ?: 0f

        @JvmStatic
        @JvmName("floatOrZeroExt")
        fun Float?.floatOrZero(): Float = this ?: 0f

        @JvmStatic
        fun intOrZero(value: Int?): Int = value ?: 0

        @JvmStatic
        fun doubleOrZero(value: Double?): Double = value ?: 0.0

        @JvmStatic
        @JvmName("doubleOrZeroExt")
        fun Double?.doubleOrZero(): Double = this ?: 0.0

        @JvmStatic
        fun orZero(value: Double?): Double = value ?: 0.0

        @JvmStatic
        fun orZero(value: Float?): Float = value ?: 0f

        @JvmStatic
        @JvmName("orZeroExt")
        fun Float?.orZero(): Float = this ?: 0f

        @JvmStatic
        @JvmName("isTrueExt")
        fun Boolean?.isTrue(): Boolean = this == true

        @JvmStatic
        fun orFalse(value: Boolean?): Boolean = value ?: false

        @JvmStatic
        @JvmName("orFalseExt")
        fun Boolean?.orFalse(): Boolean = this ?: false

        @JvmStatic
        fun orTrue(value: Boolean?): Boolean = value ?: true

        @JvmStatic
        fun isWholeNumber(value: Double): Boolean = value == Math.floor(value) && !value.isInfinite()

        @JvmStatic
        fun toDoubleOrZero(value: String?): Double = value?.toDoubleOrNull() ?: 0.0

        @JvmStatic
        fun isNullOrZero(value: Number?): Boolean = value == null || value.toDouble() == 0.0

        @JvmStatic
        fun isValidString(value: String?): Boolean = !value.isNullOrBlank() && value != "null"

        @JvmStatic
        fun hasText(value: String?): Boolean = !value.isNullOrEmpty()

        /** The text, with a "null" from the server read as empty. */
        @JvmStatic
        fun removeNullText(value: String?): String = if (value == null || value == "null") "" else value

        @JvmStatic
        @JvmName("removeNullTextExt")
        fun String?.removeNullText(): String = removeNullText(this)

        @JvmStatic
        fun isNotNullOrEmpty(list: List<*>?): Boolean = !list.isNullOrEmpty()

        @JvmStatic
        fun disposedBy(disposable: Disposable, disposables: CompositeDisposable) {
            disposables.add(disposable)
        }

        @JvmStatic
        @JvmName("disposedByExt")
        fun Disposable.disposedBy(disposables: CompositeDisposable) = disposedBy(this, disposables)

        @JvmStatic
        @JvmName("disposeWithExt")
        fun Disposable.disposeWith(disposables: CompositeDisposable) = disposedBy(this, disposables)

        @JvmStatic
        fun addTo(disposable: Disposable, disposables: CompositeDisposable) = disposedBy(disposable, disposables)

        @JvmStatic
        fun <T : Any> createPublishSubject(): PublishSubject<T> = PublishSubject.create()

        @JvmStatic
        fun <T : Any> createBehaviorSubject(value: T): BehaviorSubject<T> = BehaviorSubject.createDefault(value)

        /** The stream's latest value, or null where it keeps none (only a BehaviorSubject does). */
        @JvmStatic
        fun <T : Any> Subject<T>.currentValue(): T? = (this as? BehaviorSubject<T>)?.value

        /** The stream's next value; the code calls it publish, send, post and update. */
        @JvmStatic
        fun <T : Any> Subject<T>.publish(value: T) = onNext(value)

        @JvmStatic
        fun <T : Any> Subject<T>.send(value: T) = onNext(value)

        @JvmStatic
        fun <T : Any> Subject<T>.post(value: T) = onNext(value)

        @JvmStatic
        fun <T : Any> Subject<T>.update(value: T) = onNext(value)

        /** A settings int set, kept as a set of decimal strings. */
        @JvmStatic
        fun getIntSet(prefs: SharedPreferences, key: String): Set<Int> =
            prefs.getStringSet(key, null)?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()

        @JvmStatic
        fun saveIntSet(prefs: SharedPreferences, key: String, value: Set<Int>, apply: Boolean) =
            prefs.edit().putStringSet(key, value.map { it.toString() }.toSet()).save(apply)

        @JvmStatic
        fun saveInt(prefs: SharedPreferences, key: String, value: Int, apply: Boolean) =
            prefs.edit().putInt(key, value).save(apply)

        @JvmStatic
        fun saveString(prefs: SharedPreferences, key: String, value: String, apply: Boolean) =
            prefs.edit().putString(key, value).save(apply)

        @JvmStatic
        fun removeKey(prefs: SharedPreferences, key: String, apply: Boolean) =
            prefs.edit().remove(key).save(apply)

        private fun SharedPreferences.Editor.save(apply: Boolean) {
            if (apply) apply() else commit()
        }

        /** A server flag: "1" or "true" is on. */
        @JvmStatic
        fun toBooleanFlag(value: String?): Boolean = value == "1" || value == "true"

        @JvmStatic
        fun toIntOrZero(value: String?): Int = value?.toIntOrNull() ?: 0

        @JvmStatic
        fun toIntOrDefault(value: String?, default: Int): Int = value?.toIntOrNull() ?: default

        @JvmStatic
        fun sharedApplication(): Application = application

        @JvmStatic
        fun getApp(): Application = application

        @JvmStatic
        fun appContext(): Context = getAppContext()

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
        fun delay(seconds: Int, millis: Int): Long = delayOf(seconds, millis)

        @JvmStatic
        fun durationMillis(seconds: Int, millis: Int): Long = delayOf(seconds, millis)

        @JvmStatic
        fun combineTime(seconds: Int = 0, millis: Int = 0): Long = delayOf(seconds, millis)

        @JvmStatic
        fun combineTimeOrZero(seconds: Int = 0, millis: Int = 0): Long = delayOf(seconds, millis)

        @JvmStatic
        fun uiDelay(seconds: Int = 0, millis: Int = 0): Long = delayOf(seconds, millis)

        @JvmStatic
        fun getAppContext(): Context = telsanix.client.core.CoreInitializer.getAppContext()

        // Network helpers (the network clients call them as ViewUtils.x / .safeGet).

        /** An HTTP failure as the app's RequestException (see RequestExceptions.kt). */
        @JvmStatic
        fun toRequestException(e: retrofit2.HttpException): telsanix.client.api.main.exceptions.RequestException =
            e.toRequestException()

        /** The item at index, or null when the list is null or too short. */
        @JvmStatic
        fun <T> safeGet(list: List<T>?, index: Int): T? = list?.getOrNull(index)

        @JvmStatic
        @JvmName("safeGetExt")
        fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

        /** A null flag counts as false. */
        @JvmStatic
        fun isTrue(value: Boolean?): Boolean = value == true

        // A1, A5 helpers

        /** Read by code that touches the helper before use; always 0. */
        @JvmField
        val initMarker: Int = 0

        /** Persistence.saveValue with its default: the setting is written in the background. */
        @JvmStatic
        fun Persistence.saveValue(key: String, value: Boolean): Boolean = saveValue(key, value, true)

        /**
         * While view is pressed it takes the effect's start value (scale or alpha), and the end
         * value again when let go; its clicks still go through.
         */
        @JvmStatic
        fun setTouchEffect(view: View, effect: TouchEffect) {
            view.setOnTouchListener { v, event ->
                val pressed = when (event.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> true
                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> false
                    else -> return@setOnTouchListener false
                }
                when (effect) {
                    is TouchEffect.ScaleTouchEffect -> {
                        val scale = if (pressed) effect.scaleStart else effect.scaleEnd
                        v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
                    }
                    is TouchEffect.AlphaTouchEffect ->
                        v.animate().alpha(if (pressed) effect.alphaStart else effect.alphaEnd).setDuration(100).start()
                }
                false
            }
        }

        /**
         * Posts the kind of failure of e (ErrorKind.fromException) to this error event; with
         * report, e also goes to crash reporting.
         */
        @JvmStatic
        fun androidx.lifecycle.MutableLiveData<in IError>.postCommonError(e: Exception, report: Boolean) {
            if (report) {
                ErrorReporter.Holder.impl?.report(e)
            }
            postValue(ErrorKind.fromException(e))
        }

        // A6 helpers

        /** scaleX and scaleY together from from to to (ScaleAnimations, 100 ms unless set). */
        @JvmStatic
        fun createScaleAnimatorSet(view: View, from: Float, to: Float): AnimatorSet =
            ScaleAnimations.`scaleAnimator$default`(ScaleAnimations.INSTANCE, view, kotlin.Pair(from, to), 0, false, 12) as AnimatorSet

        /** The latitude of a (latitude, longitude) pair (MainRouter.Route.TwoGisCalcOrder's points). */
        @JvmStatic
        val Pair<Double, Double>.lat: Double
            get() = first

        /** The longitude of a (latitude, longitude) pair. */
        @JvmStatic
        val Pair<Double, Double>.lon: Double
            get() = second

        // A4 helpers

        /** The activity's shared arguments (SharedArgumentsViewModel). */
        @JvmStatic
        fun getViewModel(activity: FragmentActivity): SharedArgumentsViewModel =
            androidx.lifecycle.ViewModelProvider(activity).get(SharedArgumentsViewModel::class.java)

        /** Hands a value under key to the screens the activity opens next. */
        @JvmStatic
        fun setArgumentForFragment(activity: FragmentActivity, key: String, value: Any?) {
            getViewModel(activity).arguments[key] = value
        }

        /** The value the opening screen handed on under key, or null. */
        @JvmStatic
        fun Fragment.getParentArgument(key: String): Any? = getViewModel(requireActivity()).arguments[key]

        @JvmStatic
        fun Fragment.requireParentArgument(key: String): Any =
            getParentArgument(key) ?: throw IllegalStateException("No argument for $key")

        /** Pops [view] in: scales it from nothing to its full size in [durationMs] ms, after [delayMs] ms. */
        @JvmStatic
        fun popInAnimator(view: View, durationMs: Int, delayMs: Int): android.animation.Animator =
            AnimatorSet().apply {
                playTogether(
                    android.animation.ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                    android.animation.ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
                )
                duration = durationMs.toLong()
                startDelay = delayMs.toLong()
            }

        /**
         * A current order as the server lists it (order/get/current, the socket's order event). Its
         * state: "car_found" on the way, "car_arrived" at the spot, "in_progress" running,
         * "completed", "canceled"; searching otherwise, a pre-order while it has a date.
         */
        @JvmStatic
        fun toOrder(model: OrderApiModel): Order {
            // The server sends "date_pre":"" for an order without a date.
            val datePre = model.datePre?.ifEmpty { null }
            val status = when (model.status) {
                "car_found" -> OrderStatus.ON_THE_WAY
                "car_arrived" -> OrderStatus.ON_THE_SPOT
                "in_progress" -> OrderStatus.RUNNING
                "completed" -> OrderStatus.END
                "canceled" -> OrderStatus.CANCEL
                else -> if (datePre != null) OrderStatus.PRE_ORDER else OrderStatus.SEARCH_CAR
            }
            val points = model.points.orEmpty().map { point ->
                AddressPoint(point.city ?: "", point.street ?: "", point.house,
                    point.coordinates?.getOrNull(0), point.coordinates?.getOrNull(1), point.orgId, point.allId,
                    AddressPoint.AddressType.Address, null, null, point.entrance)
            }
            return Order(id = model.id, status = status, price = model.price ?: 0.0, points = points,
                bonus = model.bonus ?: 0.0, comment = model.comment, datePreOrder = datePre,
                driverName = model.driver?.name, driverPhone = model.driver?.phone, car = model.driver?.car,
                carNumber = model.driver?.bort, provider = model.provider)
        }

        /** Whether [index] is past the end of [list] (the list has at most [index] items). */
        @JvmStatic
        fun isSizeAtMost(index: Int, list: List<*>): Boolean = list.size <= index

        /** Shows [drawable] at the start of [view]'s text (its own size). */
        @JvmStatic
        fun setStartDrawable(view: android.widget.TextView, drawable: Drawable?) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }

        /** The size of [activity]'s window in pixels. */
        @JvmStatic
        fun screenSize(activity: Activity): ScreenSize {
            val metrics = android.util.DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return ScreenSize(metrics.widthPixels, metrics.heightPixels)
        }

        /** The time from [earlier] to [later] in whole [unit]s. */
        @JvmStatic
        fun timeBetween(later: org.threeten.bp.LocalDateTime, earlier: org.threeten.bp.LocalDateTime,
                        unit: java.util.concurrent.TimeUnit): Long =
            unit.convert(org.threeten.bp.Duration.between(earlier, later).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)

        /** Whether the app holds [type]'s permission. */
        @JvmStatic
        fun hasPermission(context: Context, type: PermissionType): Boolean =
            ContextCompat.checkSelfPermission(context, type.permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isPermissionGranted(context: Context, type: PermissionType): Boolean = hasPermission(context, type)

        @JvmStatic
        fun isPermissionGranted(fragment: Fragment, type: PermissionType): Boolean =
            hasPermission(fragment.requireContext(), type)

        /** Loads [request] into [view] when there is one. */
        @JvmStatic
        fun intoNullable(request: com.bumptech.glide.RequestBuilder<*>, view: android.widget.ImageView?) {
            if (view != null) request.into(view)
        }

        // A2 helpers

        /** The application, as the map and address code names it. */
        val app: Application
            @JvmName("appOf") get() = application

        /** The locale the app's resources are in (the saved language). */
        @JvmStatic
        fun selectedLocale(context: Context): Locale {
            val locales = context.resources.configuration.locales
            return if (locales.isEmpty) Locale.getDefault() else locales[0]
        }

        /** A Geocoder address as a route point; null without a street or a position. */
        @JvmStatic
        fun addressToPoint(address: android.location.Address): AddressPoint? {
            val street = address.thoroughfare
            if (street.isNullOrEmpty() || !address.hasLatitude() || !address.hasLongitude()) {
                return null
            }
            return AddressPoint(
                address.locality.orEmpty(), street, address.subThoroughfare,
                address.latitude, address.longitude, null, null,
                AddressPoint.AddressType.Address, null, null, null
            )
        }

        @JvmStatic
        fun logd(message: String) {
            android.util.Log.d("TelsaNix", message)
        }

        /** A log line at the given level name (DEBUG, INFO, WARN, ERROR). */
        @JvmStatic
        fun debugLog(message: String, level: String) {
            when (level) {
                "INFO" -> android.util.Log.i("TelsaNix", message)
                "WARN" -> android.util.Log.w("TelsaNix", message)
                "ERROR" -> android.util.Log.e("TelsaNix", message)
                else -> android.util.Log.d("TelsaNix", message)
            }
        }

        /** A drawable drawn into a bitmap of its own size (1 px where it has none). */
        @JvmStatic
        fun toBitmap(drawable: Drawable?): android.graphics.Bitmap? {
            if (drawable == null) return null
            if (drawable is android.graphics.drawable.BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /** The app's point (x is the latitude, y the longitude) as the map's. */
        @JvmStatic
        fun toGoogleLatLng(coords: Coords): com.google.android.gms.maps.model.LatLng =
            com.google.android.gms.maps.model.LatLng(coords.x, coords.y)

        /** A map marker drawn with the drawable resource. */
        @JvmStatic
        fun setStartDrawable(marker: com.google.android.gms.maps.model.Marker, @DrawableRes id: Int) {
            marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(toBitmap(getDrawableCompat(getAppContext(), id))))
        }

        @JvmStatic
        fun android.graphics.Bitmap.toDescriptor(): com.google.android.gms.maps.model.BitmapDescriptor =
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(this)

        @JvmStatic
        @JvmName("intOrZeroExt")
        fun Int?.orZero(): Int = this ?: 0

        /** Read into unused locals by the code (a class-load marker). */
        @JvmField
        val ZERO: Int = 0

        /** Scales the view from `from` (1 or 0) to the other end, both axes, over the duration in ms. */
        @JvmStatic
        @JvmOverloads
        fun createScaleAnimator(view: View, duration: Int, from: Int = 1): android.animation.Animator {
            val to = 1f - from
            return android.animation.AnimatorSet().apply {
                playTogether(
                    android.animation.ObjectAnimator.ofFloat(view, View.SCALE_X, from.toFloat(), to),
                    android.animation.ObjectAnimator.ofFloat(view, View.SCALE_Y, from.toFloat(), to)
                )
                this.duration = duration.toLong()
            }
        }

        /** A (latitude, longitude) pair as the app's point. */
        @JvmStatic
        fun toCoords(pair: kotlin.Pair<Double, Double>): Coords = Coords(pair.first, pair.second)

        @JvmStatic
        @JvmName("toCoordsExt")
        fun kotlin.Pair<Double, Double>.toCoords(): Coords = Coords(first, second)

        /** The saved settings' preferences file, read through the settings instance (Persistence.instance.prefs). */
        val Persistence.prefs: android.content.SharedPreferences
            @JvmName("prefsOf") get() = Persistence.prefs

        /** Shows the screen over the activity: a dialog fragment as a dialog, any other one over the content on the back stack. */
        @JvmStatic
        fun showDialog(fragment: Fragment, manager: FragmentManager, tag: String) {
            if (fragment is androidx.fragment.app.DialogFragment) fragment.show(manager, tag)
            else openFragmentInContainer(fragment, manager, tag)
        }

        /**
         * The route drawn from the first address point to the last: the server's first and last
         * route points are put exactly on them (the route keeps its length).
         */
        @JvmStatic
        fun fixRouteEnds(route: List<Coords>, points: List<AddressPoint>): List<Coords> {
            if (route.isEmpty()) return route
            val first = points.firstOrNull()?.let { if (it.x != null && it.y != null) Coords(it.x, it.y) else null }
            val last = points.lastOrNull()?.let { if (it.x != null && it.y != null) Coords(it.x, it.y) else null }
            val fixed = route.toMutableList()
            if (first != null) fixed[0] = first
            if (last != null && points.size > 1) fixed[fixed.lastIndex] = last
            return fixed
        }

        // A3 helpers
        /** Reads of the companion the decompiled code kept (always 0; ZERO is above). */
        const val COMPANION_MARKER = 0
        const val companionId = 0

        /** A factory that hands out the given view model. */
        @JvmStatic
        fun createViewModelFactory(viewModel: androidx.lifecycle.ViewModel): androidx.lifecycle.ViewModelProvider.Factory =
            object : androidx.lifecycle.ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }

        /** A read-only field keeps its text but takes no typing (no focus, no cursor). */
        @JvmStatic
        fun android.widget.EditText.setReadOnly(readOnly: Boolean) {
            isFocusable = !readOnly
            isFocusableInTouchMode = !readOnly
            isCursorVisible = !readOnly
        }

        @JvmStatic
        @JvmName("toDoubleOrZeroExt")
        fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

        @JvmStatic
        fun String?.toDoubleOr(default: Double): Double = this?.toDoubleOrNull() ?: default

        @JvmStatic
        @JvmName("toIntOrZeroExt")
        fun String?.toIntOrZero(): Int = toIntOrZero(this)

        /** Whether this is a position of [list]. */
        @JvmStatic
        fun Int.isIndex(list: List<*>): Boolean = this in list.indices

        // A1 helpers

        /** No flags: the default-arguments mask the password screen's dialog code reads (none set). */
        @JvmField
        val flags: Int = 0

        /** Hands a value under key to the screens the activity opens (its SharedArgumentsViewModel). */
        @JvmStatic
        fun putToActivity(activity: FragmentActivity, key: String, value: Any?) = setArgumentForFragment(activity, key, value)

        /** Hands a value under key to the child screens of fragment (the fragment's SharedArgumentsViewModel). */
        @JvmStatic
        fun putToFragment(fragment: Fragment, key: String, value: Any?) {
            androidx.lifecycle.ViewModelProvider(fragment).get(SharedArgumentsViewModel::class.java).arguments[key] = value
        }

        /** What the parent fragment handed on under key (putToFragment), or null. */
        @JvmStatic
        fun getFromParentFragment(fragment: Fragment, key: String): Any? =
            androidx.lifecycle.ViewModelProvider(fragment.requireParentFragment()).get(SharedArgumentsViewModel::class.java).arguments[key]

        /** The text of an error a screen shows: ErrorKind's own, any other the unexpected one. */
        @JvmStatic
        fun getErrorText(error: IError): String {
            val resources = instance!!
            return if (error is ErrorKind) resources.describe(error) else resources.getString(telsanix.global_sev.R.string.error_got_unexpected_error)
        }

        /** Whether the app holds permission (the fragment's context asks). */
        @JvmStatic
        fun isFragmentPermissionGranted(fragment: Fragment, permission: Permission): Boolean =
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission.manifestName) == android.content.pm.PackageManager.PERMISSION_GRANTED

        /**
         * Shows fragment in the activity's container under tag: it replaces what the container
         * holds (else it is added over it), fading in when animate, and back returns to the
         * previous one when addToBackStack.
         */
        @JvmStatic
        fun showFragment(fragment: Fragment, manager: androidx.fragment.app.FragmentManager, tag: String, containerId: Int, addToBackStack: Boolean, animate: Boolean, replace: Boolean) {
            val transaction = manager.beginTransaction()
            if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            if (replace) transaction.replace(containerId, fragment, tag) else transaction.add(containerId, fragment, tag)
            if (addToBackStack) transaction.addToBackStack(tag)
            transaction.commit()
        }

        /** The server's code of a failed request (RequestException), 0 for any other failure. */
        @JvmStatic
        fun errorCode(error: Exception?): Int = (error as? telsanix.client.api.main.exceptions.RequestException)?.code ?: 0

        /** The order's request body as JSON (OrderData.toJson), for its price or to create it. */
        @JvmStatic
        fun toJson2(orderData: CurrentOrderData, forPrice: Boolean, location: Coords?): String =
            orderData.toJson(forPrice, location)

        // DI helpers

        /** The component's view model factories as they are handed out. */
        @JvmStatic
        fun create(factory: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory = factory

        /** A factory that makes each view model with [creator]. */
        @JvmStatic
        fun createViewModelFactory(creator: () -> androidx.lifecycle.ViewModel): androidx.lifecycle.ViewModelProvider.Factory =
            object : androidx.lifecycle.ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = creator() as T
            }

        // Helpers for the main screen

        /** The map's centre of the applied settings (they are Persistence, the user settings too). */
        fun OrderSettings?.centerOfMap(): Pair<Double, Double> = (this as UserSettings).centerOfMap

        /** A point's latitude and longitude as a pair's (val (x, y) = coords). */
        operator fun Coords.component1(): Double = x

        operator fun Coords.component2(): Double = y

        /** What a component's factory made, checked as a provides method's result is (never null). */
        @JvmStatic
        fun <T : Any> checkProvided(value: T?): T =
            dagger.internal.Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method")!!

        // r3a5 helpers

        /** Shows [drawable] at the left of the text, at its own size. */
        @JvmStatic
        fun android.widget.TextView.setCompoundDrawableLeft(drawable: Drawable?) {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        /** Opens the app [packageId] in the store app, or in the store's web page when no store app is there. */
        @JvmStatic
        fun Context.openPlayMarket(packageId: String) {
            try {
                startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId")))
            } catch (e: android.content.ActivityNotFoundException) {
                startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageId")))
            }
        }

        /** The screen's size in pixels, as its long and short side. */
        @JvmStatic
        fun getScreenInfo(context: Context): ScreenInfo {
            val metrics = context.resources.displayMetrics
            return ScreenInfo(maxOf(metrics.widthPixels, metrics.heightPixels), minOf(metrics.widthPixels, metrics.heightPixels))
        }

        /** The window whose status bar StatusBarStyler themes from now on. */
        @JvmStatic
        fun prepareStatusBar(window: android.view.Window) {
            StatusBarStyler.windowRef = java.lang.ref.WeakReference(window)
        }

        // Members for the ordering sheets
        /** Whether the app holds [type]'s permission, asked from a fragment. */
        @JvmStatic
        fun hasPermission(fragment: Fragment, type: PermissionType): Boolean =
            hasPermission(fragment.requireContext(), type)

        // Members for the start and the public offer

        /** The app's look on a snackbar: its action in the app's colour. */
        @JvmStatic
        fun applySnackbarStyle(snackbar: com.google.android.material.snackbar.Snackbar) {
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, telsanix.global_sev.R.color.colorPrimary))
        }

        // Members for the ordering screens (payment method sheet, expanded tariff)

        /** The application, read as a value (getDaggerDelegate(sharedApplication)). */
        @get:JvmName("sharedApplicationValue")
        val sharedApplication: Application
            get() = application

        /** The text of an error the payment sheet shows (getErrorText). */
        @JvmStatic
        fun ResourcesManager.describe(error: IError): String = getErrorText(error)

        @JvmStatic
        @JvmName("intOrZeroNullable")
        fun Int?.intOrZero(): Int = this ?: 0

        @JvmStatic
        @JvmName("isWholeNumberExt")
        fun Double.isWholeNumber(): Boolean = isWholeNumber(this)

        // Members for the order page, rating, created orders and chat

        /** The drawable [id] (OrderRatingInit's fallback driver photo). */
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = getDrawableCompat(context, id)

        /** The application of the activity [this] fragment is in (CancelReasonsFragment reaches its component through it). */
        @JvmStatic
        fun Fragment.requireSharedApplication(): Application = requireActivity().application

        /** The string [resId] of the app's resources (the rating screen reads it through the instance). */
        @JvmStatic
        fun getStringResource(@StringRes resId: Int): String = instance.getString(resId)

        // Members for the about screen

        /** Opens this app's page in the store (openPlayMarket), as the about screen calls it. */
        @JvmStatic
        fun openPlayMarketPage(activity: Activity, packageId: String) = activity.openPlayMarket(packageId)

        /**
         * Shows fragment over the screen in the activity's general container under tag; back
         * returns to the screen under it.
         */
        @JvmStatic
        fun showFragment(fragment: Fragment, manager: FragmentManager, tag: String) =
            showFragment(fragment, manager, tag, telsanix.global_sev.R.id.general_view_fragment_container, true, true, false)

        // Members for the main screen
        /** applySnackbarStyle as the main screen calls it, on the snackbar. */
        @JvmStatic
        fun com.google.android.material.snackbar.Snackbar.applyAppStyle(): com.google.android.material.snackbar.Snackbar {
            applySnackbarStyle(this)
            return this
        }

        /** Puts fragment over the screen in containerId, on the back stack (back takes it off). */
        @JvmStatic
        fun FragmentManager.showFragmentInActivity(fragment: Fragment, containerId: Int) {
            if (isDestroyed) return
            val tag = fragment.javaClass.simpleName
            beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
        }

        // Members for the promo code screen (its tutorial) and the news body

        /** The app's main thread part (its mainHandler), as the preferences screen reaches it from a context. */
        @JvmStatic
        val Context.component: UiHandlerHolder
            get() = UiHandlerHolder

        /** The language the app shows: the one chosen in the app, else the device's. */
        @JvmStatic
        fun getSelectedLocale(context: Context): Locale {
            val chosen = Persistence.instance.getString("uslge")
            @Suppress("DEPRECATION")
            return if (chosen.isNullOrEmpty()) context.resources.configuration.locale else Locale(chosen)
        }

        /** Read by the news body before it takes the resources instance; always 0. */
        @JvmField
        val initTrigger: Int = 0

        /** The tutorial's highlight of [view] with its title and description; [cancelable]: a tap outside closes it. */
        @JvmStatic
        fun createTapTarget(view: android.view.View, title: String, description: String, cancelable: Boolean): com.getkeepsafe.taptargetview.TapTarget =
            com.getkeepsafe.taptargetview.TapTarget.forView(view, title, description).cancelable(cancelable)

        // DI accessors: the app's component holder under the names the screens call it by

        /** The component holder the application keeps. */
        @JvmStatic
        fun getDaggerDelegate(application: Application): ComponentHolder =
            (application as telsanix.all.TelsaNixApplication).preferenceHelper

        @JvmStatic
        fun daggerDelegate(application: Application): ComponentHolder = getDaggerDelegate(application)

        @JvmStatic
        fun getComponents(application: Application): ComponentHolder = getDaggerDelegate(application)

        @JvmStatic
        fun getAppComponent(application: Application): ComponentHolder = getDaggerDelegate(application)

        @JvmStatic
        fun asApplication(application: Application): ComponentHolder = getDaggerDelegate(application)

        @JvmStatic
        fun getComponentHolder(context: Context): ComponentHolder =
            getDaggerDelegate(context.applicationContext as Application)

        /** The application the components belong to. */
        @JvmStatic
        fun getRootScope(): Application = application

        @JvmStatic
        fun getComponent(application: Application): ComponentHolder = getDaggerDelegate(application)

        @JvmStatic
        fun getScopeHolder(application: Application): ComponentHolder = getDaggerDelegate(application)

        @JvmStatic
        fun getApplicationScope(): Application = application

        /** The component holder of the application this context belongs to. */
        @JvmStatic
        fun Context.appComponent(): ComponentHolder = getComponentHolder(this)
    }
}
