package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.MainRouter.Route.TwoGisCalcOrder

/**
 * A ViewModel for the entry point of the app.
 *
 * This ViewModel is responsible for handling the initialization and authorization of the user.
 *
 * @param approver The object that approves the app initialization and is started or stopped from here.
 * @param authorizationDataProvider The object that provides the user's authorization data.
 * @param lastRidesDao The storage of the last rides.
 * @param serviceChooseInteractor The source of the flag that tells whether the user is authorized.
 * @param deepLinkService The source of the pending deep link with the firm and service to apply.
 */
class EnterViewModel(
    private val approver: ConnectionState,
    private val authorizationDataProvider: PrefsReader,
    private val lastRidesDao: LastRidesDao,
    private val serviceChooseInteractor: PhoneMasksInteractor2,
    private val deepLinkService: MainRouter,
) : ViewModel() {

    private var _authorized: Boolean = false
    val authorized: Boolean get() = _authorized
    /**
     * Mirrors isAuthorized into a plain field so that navigateNext can read it synchronously.
     */
    private val _authorizedObs: Observer<Boolean> = Observer { _authorized = it }
    private val _events = SingleEvent<EnterState>()
    val events: LiveData<EnterState> get() = _events
    private val _errors = MutableLiveData<IError>()
    @JvmField val errors: LiveData<IError> = _errors
    private val _observer: Observer<InitializationApproveResult?> = Observer(::handleApproveResult)

    init {
        // observeForever has no lifecycle owner, so both observers stay registered until onCleared
        // removes them. The removal must use these same instances.
        serviceChooseInteractor.isAuthorized.observeForever(_authorizedObs)
        approver.state.observeForever(_observer)
    }

    override fun onCleared() {
        _events.removeObserver(navigationsForwarder)
        screenState.removeObserver(screenForwarder)
        approver.state.removeObserver(_observer)
        serviceChooseInteractor.isAuthorized.removeObserver(_authorizedObs)
    }

    /**
     * Handles the approval result of the app initialization.
     *
     * @param result The approval result; nothing happens when it is `null`.
     */
    private fun handleApproveResult(result: InitializationApproveResult?) {
        // Null results are ignored. An approval emits Approved and goes on authorizing (launchMainView).
        if (result != null) if (result.approved) {
            _events.value = EnterState.Approved
            viewModelScope.launch {
                try {
                    launchMainView()
                } catch (e: Exception) {
                    approver.stop()
                }
            }
        } else {
            // A refusal while connected offers the chooser with closing allowed.
            if (result.state == ConnectionState.ConnectionStateBase.ConnectedState.INSTANCE)
                _events.value = chooseService(true)
            else {
                // Any other refused state is posted as an error and the approver is restarted.
                _errors.value = result.state
                approver.start()
            }
        }
    }

    fun navigateNext() {
        // An unauthorized user gets a chooser that cannot be closed.
        if (_authorized) {
            _events.value = EnterState.Exit
            return
        }
        _events.value = chooseService(false)
    }

    /**
     * Applies the firm and service of the pending deep link.
     *
     * Stops the approver when the link has no firm or service, when they are already the saved ones,
     * when no known firm matches them or when the user check succeeds.
     * Otherwise the error of the user check is posted to [errors].
     */
    suspend fun launchMainView() { // продолжаем авторизоваться

        // A null route means there is no pending link. A non-null route of another type makes this
        // cast throw.
        val order = deepLinkService.findRoute(-1) as TwoGisCalcOrder?
        val firmId = order?.firmId
        val serviceId = order?.serviceId

        if (firmId == null || serviceId == null) {
            approver.stop()
            return
        }

        // Both the firm and the service must match the saved ones to count as already applied.
        val isSame = with(Persistence.instance) {
            firmId == this.getFirmId() && serviceId == this.getServiceIdPref()
        }

        if (isSame) { // уже авторизованы, далее можно не переходить
            approver.stop()
            return
        }

        // There is no catch here; failures from fetchFirms or checkUser reach the caller, which
        // stops the approver.
        val firm = ServiceChooseClientImpl().fetchFirms(AuthConfig.apiKey)
            .find { it.getFirmId() == firmId && it.getServiceId() == serviceId }

        if (firm == null) { // нулевая(пустая) авторизация; отпускаем пользователя
            approver.stop()
            return
        }

        val res = AuthorizationInteractorImpl().checkUser(firm)
        if (res.first.isTrue) {
            approver.stop()
        } else {
            (res.second as? AuthorizationErrorState)?.let { _errors.value = it }
        }
    }

    /**
     * Every path ends with exactly one event. These are LiveData value writes, so this must resume
     * on the main thread.
     */
    suspend fun startChooseService() {
        val order = deepLinkService.findRoute(-1) as TwoGisCalcOrder?
        val firmId = order?.firmId
        val serviceId = order?.serviceId
        if (firmId == null || serviceId == null) {
            // Saved data is cleared before the chooser is shown whenever the link cannot be
            // applied.
            Persistence.instance.clearAll()
            _events.value = chooseService(true) // пользователь должен выбрать компанию применить данные
            return
        }

        val isSame = with(Persistence.instance) {
            firmId == this.getFirmId() && serviceId == this.getServiceIdPref()
        }

        if (isSame) { // уже авторизованы, можно пропустить
            _events.value = EnterState.ServiceSelected
            return
        }

        try {
            val mFirm = ServiceChooseClientImpl().fetchFirms(AuthConfig.apiKey)
                .find { it.getFirmId() == firmId && it.getServiceId() == serviceId }
            if (mFirm == null) {
                Persistence.instance.clearAll()
                _events.value = chooseService(true) // пользователь должен выбрать компанию применить данные
                return
            }
            Persistence.instance.applyFirm(mFirm)
            _events.value = EnterState.ServiceSelected
        } catch (e: Exception) {
            // A failure in fetching or applying the firm falls back to the chooser without
            // clearing saved data.
            _events.value = chooseService(true)
        }
    }

    /**
     * Selecting a firm saves it and emits ServiceSelected, and exiting emits Exit. Both write to
     * the same event stream.
     */
    private fun chooseService(allowClose: Boolean) = EnterState.ChooseService(
        {
            Persistence.instance.applyFirm(it)
            _events.value = EnterState.ServiceSelected
        },
        { _events.value = EnterState.Exit },
        allowClose
    )

    /** Set once EnterActivity launched the start (EnterInitCoroutine) for this view model. */
    @JvmField
    var initStarted = false

    /** The errors as the activity's retry clears them (EnterActivityClickListener). */
    @JvmField
    val error: MutableLiveData<IError> = _errors

    /** The events under the names EnterActivity follows them by, one delivery each. */
    @JvmField
    val navigations = SingleEvent<NavCommand>()
    private val navigationsForwarder = Observer<EnterState> { navigations.value = NavCommand.of(it) }

    /** The start's screens (EnterInitCoroutine): a saved login without its service goes to the chooser. */
    @JvmField
    val screenState = MutableLiveData<Screen>()
    private val screenForwarder = Observer<Screen> { if (it == Screen.ProfileInput) _events.value = chooseService(true) }

    init {
        _events.observeForever(navigationsForwarder)
        screenState.observeForever(screenForwarder)
    }

    /** The link the app was opened with goes here (EnterInitCoroutine). */
    val deepLinkHandler: MainRouter
        get() = deepLinkService

    /** The saved settings the start reads (EnterInitCoroutine loads them off the main thread). */
    val settingsRepository: SavedSettings
        get() = SavedSettings

    /** The saved service of the login (EnterInitCoroutine reads its name). */
    val profileStore: ServiceInfoProvider
        get() = Persistence.instance

    /** No saved login: the user chooses the service (or the link's one is applied) and logs in. */
    suspend fun startRegistration() = startChooseService()

    /** A saved login: the start check (the approver) runs; approved, the authorized screen opens. */
    fun authorize() = approver.start()

    /** The retry after a failed start check (ReloadInitCoroutine). */
    fun loadInitData() = approver.start()

    /** Back on the login steps: to the service chooser (EnterPhoneAndPassFragment). */
    fun onBackPressed() = navigateNext()

    /** Back from the phone step (EnterPhoneFragment's back): as the back key. */
    fun submit() = navigateNext()

    /** The login is done (EnterPhoneAndPassFragment): the authorized screen opens. */
    fun onAuthorized() {
        _events.value = EnterState.Approved
    }

    /** The saved settings: Persistence reads them from the preferences and points the network at the saved server and token. */
    object SavedSettings {
        fun load(): Persistence = Persistence.instance
    }

    sealed class Screen {
        object ProfileInput : Screen()
    }

    /**
     * The events as EnterActivity reads them: Finish (Exit), ChooseService (its selection callback,
     * whether the chooser may be closed, its exit callback), EnterPhone (ServiceSelected),
     * Authorized (Approved).
     */
    sealed class NavCommand {
        object Finish : NavCommand()

        class ChooseService(
            @JvmField val services: (FirmApiModel) -> Unit,
            @JvmField val deepLink: Boolean,
            @JvmField val currentServiceId: () -> Unit,
        ) : NavCommand()

        object EnterPhone : NavCommand()

        object Authorized : NavCommand()

        companion object {
            fun of(state: EnterState): NavCommand = when (state) {
                is EnterState.Exit -> Finish
                is EnterState.ChooseService -> ChooseService(state.selectionCallback, state.allowClose, state.exitCallback)
                is EnterState.ServiceSelected -> EnterPhone
                is EnterState.Approved -> Authorized
            }
        }
    }

    /**
     * A state of the entry point.
     */
    sealed class EnterState {
        /**
         * The user is approved and should be able to use the service.
         */
        object Approved : EnterState()

        /**
         * The user has selected a service.
         */
        object ServiceSelected : EnterState()

        /**
         * The user should choose a service.
         *
         * @param selectionCallback The callback that is called when the user selects a service.
         * @param exitCallback The callback that is called when the user tries to exit.
         * @param allowClose Whether the user should be able to close the entry point.
         */
        class ChooseService(
            val selectionCallback: (FirmApiModel) -> Unit, val exitCallback: () -> Unit,
            val allowClose:Boolean) : EnterState()


        /**
         * The entry point should be left.
         */
        object Exit : EnterState()
    }
}

/** The login check's result read as a condition. */
private val Boolean.isTrue: Boolean
    get() = this
