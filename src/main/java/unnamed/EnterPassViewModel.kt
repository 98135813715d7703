package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import telsanix.global_sev.R

/**
 * The password screen (EnterPasswordFragment; HandlePasswordCoroutine names it
 * EnterPasswordViewModel): the password asked for by the chosen method (passwordRequestInteractor),
 * the resend timer and buttons, and the check of the typed password (authorizationApi), which
 * closes the screen or offers to try again.
 */
class EnterPassViewModel(
    @JvmField val passwordRequestInteractor: LimitController,
    @JvmField val authorizationApi: AuthorizationApi,
    @JvmField val resources: ResourcesManager,
) : ViewModel() {

    /** Which resend button waits for its request (visible: the request runs). */
    @JvmField
    val buttonsState = MutableLiveData<ButtonsState>()

    @JvmField
    val screenState = MutableLiveData<ScreenState>()

    /** True while the typed password is checked. */
    @JvmField
    val loadingState = MutableLiveData(false)

    val loading: MutableLiveData<Boolean>
        get() = loadingState

    /** The result of the last password check (HandlePasswordCoroutine). */
    @JvmField
    val state = MutableLiveData<State>()

    @JvmField
    val events = SingleEvent<Event>()

    @JvmField
    var initialized = false

    /** The method the password comes by (from the fragment's arguments, then the last resend). */
    @JvmField
    var activatedPasswordMethod: unnamed.PasswordMethod? = null

    /** Resend methods the firm's settings hide. */
    @JvmField
    val hiddenMethods: MutableSet<PasswordMethod> = LinkedHashSet()

    /** The firm's saved flags (hide_sms_new, prevent_listen_password_new). */
    @JvmField
    val settings = Settings { key -> Persistence.instance.getBoolean(key) == true }

    /** The number of the current request (1: the first); from the second on "haven't got it" shows. */
    private var requestCount = 1
    private var seconds = 0

    private val secondsObserver = Observer<Int> {
        seconds = it ?: 0
        showScreen()
    }

    private val stateObserver = Observer<State> {
        when (it) {
            is State.Success -> events.value = Event.Close
            is State.Error -> events.value = Event.ShowError(it.action, it.message)
            null -> {}
        }
    }

    init {
        passwordRequestInteractor.getRemainingSeconds().observeForever(secondsObserver)
        state.observeForever(stateObserver)
    }

    override fun onCleared() {
        passwordRequestInteractor.getRemainingSeconds().removeObserver(secondsObserver)
        state.removeObserver(stateObserver)
    }

    /** Asks for the password by the activated method; count is the number of this request. */
    fun requestPassword(count: Int) {
        requestCount = count
        val method = activatedPasswordMethod ?: return
        send(method.type)
    }

    /**
     * Submit asks for the password again by SMS (the one-more-SMS button), RequestPassword by a
     * call (the one-more-call button); Retry checks the password again.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.Submit -> {
                requestCount++
                send(LimitController.ActionType.SMS)
            }
            is Action.RequestPassword -> {
                requestCount++
                send(LimitController.ActionType.CALL)
            }
            is Action.Retry -> checkPassword(action.password)
        }
    }

    /** Checks the typed password with the server (HandlePasswordCoroutine). */
    fun checkPassword(password: String) {
        loadingState.value = true
        viewModelScope.launch { HandlePasswordCoroutine(this@EnterPassViewModel, password)() }
    }

    private fun send(type: LimitController.ActionType) {
        buttonsState.value = ButtonsState(type, true)
        passwordRequestInteractor.sendMessage(type) { result ->
            UiHandlerHolder.runOnUi { onRequestResult(result) }
        }
    }

    private fun onRequestResult(result: PasswordRequestResult) {
        buttonsState.value = ButtonsState(result.type, false)
        if (result.isSuccess) {
            activatedPasswordMethod = unnamed.PasswordMethod(result.type)
            showScreen()
        } else {
            val error = result.error
            val message = when {
                error is ErrorKind -> resources.describe(error)
                result.errorMessage.isNotEmpty() -> result.errorMessage
                else -> resources.getString(R.string.error_got_unexpected_error)
            }
            val again = if (result.type == LimitController.ActionType.SMS) Action.Submit else Action.RequestPassword
            events.value = Event.ShowDialog(again, message)
        }
    }

    /** While the timer runs it shows the seconds; then the resend methods the firm allows. */
    private fun showScreen() {
        val method = activatedPasswordMethod ?: return
        val byCall = method.type == LimitController.ActionType.CALL
        val description = resources.format(
            if (byCall) R.string.register_enter_password_from_call else R.string.register_enter_password_from_sms,
            Persistence.instance.phone
        )
        val waiting = seconds > 0
        val methods = PasswordMethod.values().filter {
            it !in hiddenMethods && (it != PasswordMethod.NotGot || requestCount > 1)
        }
        screenState.value = ScreenState(
            description, waiting, seconds, !waiting, methods,
            resources.getString(R.string.one_more_sms), resources.getString(R.string.one_more_call)
        )
    }

    /** The buttons of the screen by ordinal: resend by SMS, resend by call, "haven't got it". */
    enum class PasswordMethod { Sms, Call, NotGot }

    sealed class Action {
        object Submit : Action()
        object RequestPassword : Action()
        class Retry(@JvmField val password: String) : Action()
    }

    sealed class State {
        object Success : State()
        class Error(@JvmField val message: String, @JvmField val action: Action) : State()
    }

    sealed class Event {
        object Close : Event()
        class ShowError(@JvmField val action: Action, @JvmField val title: String) : Event()
        class ShowDialog(@JvmField val action: Action, @JvmField val title: String) : Event()
    }

    fun interface Settings {
        fun isEnabled(key: String): Boolean
    }
}

/** The resend button of kind waits for its request (visible) or is back (not visible). */
class ButtonsState(@JvmField val kind: LimitController.ActionType, @JvmField val visible: Boolean)

/**
 * What the password screen shows: the text, the timer row (errorVisible) with its seconds, the
 * resend methods (when methodsVisible) and the texts of the two resend buttons.
 */
class ScreenState(
    @JvmField val description: String,
    @JvmField val errorVisible: Boolean,
    @JvmField val seconds: Int,
    @JvmField val methodsVisible: Boolean,
    @JvmField val methods: List<EnterPassViewModel.PasswordMethod>,
    @JvmField val smsText: String,
    @JvmField val callText: String,
)
