package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/*
 * The language screen's (LanguagePickerFragment) helpers under the names it uses: most are classes
 * the app already has under other names.
 */

/** Runs work on the main thread after a delay. */
typealias UiThread = UiHandlerHolder

/** The settings store. */
typealias PrefManager = Persistence

/** Saves [value] under [key] at once. */
fun Persistence.saveValue(key: String, value: String): Boolean = saveValue(key, value, true)

/** The chosen service's id. */
fun Persistence.provideServiceIdPref(): Int = serviceIdPref

/** Whether the app is connected (the device's network and the server's socket). */
typealias ConnectionStateMonitor = ConnectivityMonitor

/** Set once the network receiver is registered. */
var ConnectivityMonitor.isStarted: Boolean
    get() = registered
    set(value) {
        registered = value
    }

/** Registers the network receiver as a connection source; its first state comes from that check. */
typealias InitialConnectivityCheck = SourceRegistrationTask

/** What the requests to the server carry. */
typealias ToServerSuspendParams = ApiConfig

/** The language the server answers in (the requests' Accept-Language). */
var ApiConfig.locale: String
    get() = apiLanguage
    set(value) {
        apiLanguage = value
    }

/** The languages the app can be switched to, by their ISO 639-1 codes. */
enum class Language(val code: String) {
    PRIMARY("ru"),
    SECONDARY("en"),
    TERTIARY("ky");

    /** The language's name in itself ("English", "русский"). */
    val displayName: String
        get() = Locale(code).let { it.getDisplayLanguage(it) }

    companion object {
        @JvmStatic
        fun available(): List<Language> = values().asList()

        /** available under the name the preferences screen uses. */
        @JvmStatic
        fun availableLanguages(): List<Language> = available()
    }
}

/** One row per language, its name; a tap hands on the row's index. */
class LanguageAdapter(
    private val languages: List<Language>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = languages[position].displayName
        holder.text.setOnClickListener { onClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = languages.size
}

// The language screen's stores under the names it uses

/** The options of an order (their names come in the app's language). */
typealias LocalizedContentRepository = ExposureTrackerView

/** The Yandex address search source. */
typealias TariffRepository = ChannelListener

/** The language changed: the options are loaded again, now in the new language. */
fun ExposureTrackerView.reset() = reload()

/** The language changed: the car classes (tariffs) are loaded again, now in the new language. */
fun CarClassesInteractor.reset() = reload()

/** Runs on the order's view model once the language changed: the price is calculated anew. */
class LanguageChangeTask(private val viewModel: CurrentOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestPriceCalculation()
    }
}
