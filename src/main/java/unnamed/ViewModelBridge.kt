package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The main screen's view models talk through this bus: a message names the view model it is for
 * and a code (what), and every view model observing messages picks those addressed to it.
 */
object ViewModelBridge {
    @JvmField
    val instance: ViewModelBridge = this

    private val handler = Handler(Looper.getMainLooper())

    private val mutableMessages = MutableLiveData<ViewModelBridgeMessage>()

    @JvmStatic
    val messages: LiveData<ViewModelBridgeMessage> = mutableMessages

    /**
     * The class is the view model the message is for; the receivers compare it as the message's
     * target (LocationDependViewModel) or its source (CurrentOrderViewModel), so it stands in both.
     * Each message is delivered on the main thread, none is dropped.
     */
    @JvmStatic
    fun send(to: Class<*>, what: Int, message: Any?) {
        val bridgeMessage = ViewModelBridgeMessage(to, to, what, message)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableMessages.value = bridgeMessage
        } else {
            handler.post { mutableMessages.value = bridgeMessage }
        }
    }

    /** send under the name LocationDependViewModel calls. */
    @JvmStatic
    fun sendMessage(to: Class<*>, what: Int, message: Any?) = send(to, what, message)

    /** send under the name the rides list calls. */
    @JvmStatic
    fun navigate(to: Class<*>, what: Int, message: Any?) = send(to, what, message)
}
