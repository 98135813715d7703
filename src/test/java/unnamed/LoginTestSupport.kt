package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.TaxiServer

/** The app's strings read from the test's context (what ResourceStrings does in the app). */
class ContextStrings(private val context: Context) : ResourcesManager() {
    override fun describe(error: ErrorKind): String = error.name

    override fun getStringArray2(resId: Int): Array<String> = context.resources.getStringArray(resId)

    override fun format(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    override fun getString(resId: Int): String = context.getString(resId)

    override fun getInt(resId: Int): Int = context.resources.getInteger(resId)

    override fun getResId(classRStringName: String): Int =
        context.resources.getIdentifier(classRStringName, "string", context.packageName)
}

/** The saved service info a user has before choosing anything. */
open class FreshServiceInfo(private val baseUrl: String = "") : ServiceInfoProvider {
    override fun getTown() = ""
    override fun getService() = ""
    override fun getBaseUrl() = baseUrl
    override fun getSelectedCountryName() = ""
    override fun addClearSelectionCallback(callback: () -> Unit) {}
    override fun getDispatcherPhone() = ""
    override fun getCity() = ""
    override fun canChangeBonus() = false
    override val cancelReasons: List<String> = emptyList()
    override fun driverAppLink() = ""
    override fun appName() = ""
}

object LoginTestSupport {
    /**
     * Starts the server stand-in and points the app's network layer at it. The saved settings
     * (Persistence's preferences outlive a test) start empty.
     */
    @JvmStatic
    fun startServer(): TaxiServer {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.clearAll()
        val server = TaxiServer()
        val port = server.start(0)
        ApiConfig.ip = ""
        ApiConfig.port = -1
        ApiConfig.defaultIp = "127.0.0.1"
        ApiConfig.defaultPort = port
        ApiConfig.token = ""
        return server
    }

    /** Runs the main looper (and lets the network and IO threads work) until the condition holds. */
    @JvmStatic
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
