package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import telsanix.global_sev.R

/**
 * The login steps (EnterPhoneAndPassFragment): the phone entered, the way to get the password
 * (asked when the firm allows both), the password requested (passwordRequestInteractor), then
 * the password step, and authorized at the end.
 */
class EnterPhoneAndPassViewModel(
    private val passwordRequestInteractor: LimitController,
    private val resources: ResourcesManager,
) : ViewModel() {

    /** The dimmed background and progress over the steps, while the password is requested. */
    @JvmField
    val progressVisible = MutableLiveData(false)

    @JvmField
    val events = SingleLiveEvent<Event>()

    @JvmField
    val screen = SingleLiveEvent<Screen>()

    /** Set once the first step was shown, so a recreated view doesn't push it again. */
    @JvmField
    var started = false

    fun navigateTo(target: Screen) {
        screen.value = target
    }

    /**
     * Saves the phone for the requests and the login, then offers the ways the firm allows (its
     * flags hide_sms_new, prevent_listen_password_new), or requests the only one at once.
     */
    fun onPhoneEntered(phone: String) {
        Persistence.instance.saveValue("client_phone", phone, false)
        val methods = ArrayList<PasswordMethod>()
        if (Persistence.instance.getBoolean("hide_sms_new") != true) {
            methods.add(PasswordMethod(LimitController.ActionType.SMS))
        }
        if (Persistence.instance.getBoolean("prevent_listen_password_new") != true) {
            methods.add(PasswordMethod(LimitController.ActionType.CALL))
        }
        when {
            methods.size > 1 -> events.value = Event.ShowPasswordMethods(methods)
            else -> onMethodSelected(methods.firstOrNull() ?: PasswordMethod(LimitController.ActionType.SMS))
        }
    }

    /** Requests the password by method; sent, the password step opens, refused, the message shows. */
    fun onMethodSelected(method: PasswordMethod) {
        progressVisible.value = true
        passwordRequestInteractor.sendMessage(method.type) { result ->
            UiHandlerHolder.runOnUi {
                progressVisible.value = false
                if (result.isSuccess) {
                    screen.value = Screen.EnterPassword(PasswordMethod(result.type))
                } else {
                    val error = result.error
                    val message = when {
                        error is ErrorKind -> resources.describe(error)
                        result.errorMessage.isNotEmpty() -> result.errorMessage
                        else -> resources.getString(R.string.error_got_unexpected_error)
                    }
                    events.value = Event.ShowError(message, true)
                }
            }
        }
    }

    sealed class Event {
        class ShowPasswordMethods(@JvmField val methods: List<PasswordMethod>) : Event()

        /** flag: the message may be closed with back or a tap outside. */
        class ShowError(@JvmField val message: String, @JvmField val flag: Boolean) : Event()
    }

    sealed class Screen {
        object EnterPhone : Screen()
        class EnterPassword(@JvmField val passwordMethod: PasswordMethod) : Screen()
        object Authorized : Screen()
    }
}
