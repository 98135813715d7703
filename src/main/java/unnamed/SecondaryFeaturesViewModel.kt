package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telsanix.all.TelsaNixDatabase
import unnamed.ResourcesManager.Companion.combineTimeOrZero
import unnamed.ResourcesManager.Companion.disposedBy
import unnamed.ResourcesManager.Companion.getSharedApplication
import unnamed.ResourcesManager.Companion.isTrue

/**
 * Collects the LiveData of several interactors for one group of secondary screens.
 */
class SecondaryFeaturesViewModel(
        private val preferencesInteractor: PreferencesInteractor,
        private val userProfileInteractor: UserProfileInteractor,
        val promoInfoInteractor: ErrorCodes,
        @JvmField val newsInteractor: ViewModelContract,
        private val mapTypeSelectorService: OrderStore,
        private val authorizationInteractor: AuthorizationApi,
        @JvmField val serviceChooseInteractor: PhoneMasksInteractor2,
        private val priceCalculator: PriceCalculator,
        socketManager: SocketViewModel,
) : ViewModel() {
    private val mutableData = MutableLiveData<PreferencesState>()
    val data: LiveData<PreferencesState> = mutableData

    @JvmField val mutableEvents = SingleEvent<SecondaryFeaturesEvent>()
    val events: LiveData<SecondaryFeaturesEvent> = mutableEvents

    //inner user profile
    val userProfile: LiveData<UserProfile> = userProfileInteractor.userProfile
    val userProfileLoading: LiveData<Boolean> = userProfileInteractor.loading
    val userProfileError: LiveData<AuthError> = userProfileInteractor.error
    val profileUpdates: LiveData<UserProfileState> = userProfileInteractor.updates

    //promocodes
    /**
     * Promocodes available
     */
    val promoCodes: LiveData<List<PromocodeInfo>> = promoInfoInteractor.promoCodes
    /**
     * Selected promocode
     */
    val selectedPromoCode = MutableLiveData<PromocodeInfo>()
    val promoInfo: LiveData<PromoCodeInfo> = promoInfoInteractor.promoInfo
    val promoLoading: LiveData<Boolean> =  promoInfoInteractor.loading
    val promoError: LiveData<AuthError> = promoInfoInteractor.error
    val promoItems: LiveData<List<PromoItem>> = promoInfoInteractor.promoItems

    //news
    @JvmField val newsItems: LiveData<List<NewsItem>> = newsInteractor.newsItems
    val newsError: LiveData<AuthError> = newsInteractor.error
    val newsLoading: LiveData<Boolean> = newsInteractor.loading
    @JvmField val newsBody: LiveData<NewsBody> = newsInteractor.newsBody

    //Map type
    val mapTypes: LiveData<List<MapType>> = mapTypeSelectorService.mapTypes
    val selectedMapType: LiveData<MapType> = mapTypeSelectorService.selectedMapType
    val mapTypeLoading = MutableLiveData<Boolean>()

    /** The map type the user picked: the stored choice, which the map follows. */
    fun selectMapType(type: MapType) {
        mapTypeSelectorService.currentOrder = type
    }
    val disposables = CompositeDisposable()

    //Firm authorization
    val authorizationLoading = MutableLiveData<Boolean>()
    private var selectedFirmIndex: Int? = null

    @JvmField val loading = MediatorLiveData<Boolean>()
    @JvmField val authError = SingleEvent<AuthError>()

    // The names the side menu's screens read (profile, promo code, invited friends).
    @JvmField val profile: LiveData<UserProfile> = userProfileInteractor.userProfile
    @JvmField val promocodeInfo: LiveData<PromoCodeInfo> = promoInfoInteractor.promoInfo
    @JvmField val promoCodeInfoLiveData: LiveData<PromoCodeInfo> = promoInfoInteractor.promoInfo
    @JvmField val invitedFriendsLiveData: LiveData<List<InvitedFriend>> = promoInfoInteractor.getInvitedFriends()
    @JvmField val loadingLiveData: LiveData<Boolean> = promoInfoInteractor.loading
    @JvmField val profileInfo: LiveData<UserProfile> = userProfileInteractor.userProfile
    @JvmField val progressState: LiveData<Boolean> = userProfileInteractor.loading
    @JvmField val errorState: LiveData<AuthError> = userProfileInteractor.error
    @JvmField val successState: LiveData<UserProfileState> = userProfileInteractor.updates


    /**
     * observeForever isn't bound to a lifecycle, so the promo observer must be removed here or it
     * keeps this model alive.
     */
    override fun onCleared() {
        preferencesInteractor.scope.cancel()
        disposables.clear()
        promoCodes.removeObserver(promoObserver)
    }

    /**
     * Exactly one promo code is selected and reported automatically. Zero or several open the
     * chooser.
     */
    private val promoObserver = Observer<List<PromocodeInfo>> {
        it?.let {
            if (it.size != 1) {
                mutableEvents.postValue(SecondaryFeaturesEvent.ShowFirmChooser)
            } else {
                selectedPromoCode.postValue(it[0])
                promoInfoInteractor.selectPromo(it[0].id)
                mutableEvents.postValue(SecondaryFeaturesEvent.ShowFirmSelected)
            }
        }
    }

    /**
     * Must stay after the promoObserver and loading declarations. Properties initialize in order,
     * so an earlier init would see them unset.
     */
    init {
        // The mediator holds whichever source changed last, not an OR of both. Example: map true,
        // then auth false gives false.
        loading.addSource( mapTypeLoading, DistinctValueObserver( 0, loading))
        loading.addSource( authorizationLoading, DistinctValueObserver( 1, loading))
        // Switch to the main thread because setting value is only allowed there.
        authorizationInteractor.observeAuthState().observeOn(AndroidSchedulers.mainThread()).subscribe {
            authorizationLoading.value = it
        }.disposedBy(disposables)
        promoCodes.observeForever(promoObserver)
    }

    fun authorizeInOtherFirm(firmApiModel: FirmApiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = authorizationInteractor.checkUser(firmApiModel)
                withContext(Dispatchers.IO) {
                    // The last-ride table is cleared whether or not the check succeeds.
                    TelsaNixDatabase.getInstance(getSharedApplication()).lastRideDao().clear()
                }
                if ( response.success.isTrue() ){//clearing
                    priceCalculator.clear()
                    mutableEvents.postValue(SecondaryFeaturesEvent.Progress(false))
                } else {
                    // On failure a missing error falls back to UNEXPECTED_ERROR.
                    MainThreadHandler.postDelayed(combineTimeOrZero(0, 100)) {
                        authError.postValue(response.error ?: ErrorKind.UNEXPECTED_ERROR)
                    }
                }
            }
        }

    }

    fun load() {
        // postValue, because the callback may arrive off the main thread.
        preferencesInteractor.load(mutableData::postValue)
    }

    fun refresh(disableCalls: Boolean) {
        preferencesInteractor.changeDisableCalls(disableCalls, mutableData::postValue)
    }

    fun emitPosition(position: Int, offset: Int) {
        // setValue, so this must be called on the main thread.
        mutableEvents.value = SecondaryFeaturesEvent.Position(position, offset)
    }

    /**
     * This extension function is useful if the changes to the LiveData occur on a background thread,
     * and we want to update the UI accordingly on the Main thread
     *
     * @receiver the LiveData instance to set the value to
     * @param value the new value for the LiveData instance
     *
     * call this function from a background thread
     */
    suspend fun <T> MutableLiveData<T>.setValueMainThread(value: T) = withContext(Dispatchers.Main) {
        this@setValueMainThread.setValue(value)
    }

    fun onAuthProviderSelected(type: SecondaryFeaturesEvent.ContactConfirmation.AuthProvider, data: String) {
        when(type) {
            SecondaryFeaturesEvent.ContactConfirmation.AuthProvider.Phone -> userProfileInteractor.updatePhone(data)
            SecondaryFeaturesEvent.ContactConfirmation.AuthProvider.Email -> userProfileInteractor.updateEmail(data)
        }

    }

    fun showConfiguration(configuration: TypeAddressConfiguration) {
        mutableEvents.postValue(SecondaryFeaturesEvent.ShowConfiguration(configuration))
    }

    // Members for the start (the firm switch's coroutine, AuthorizeInOtherFirmCoroutine)

    /** setValueMainThread in the call form the firm switch uses: (the live data, its value). */
    @JvmName("setValueMainThreadOf")
    suspend fun <T> setValueMainThread(data: MutableLiveData<T>, value: T) = data.setValueMainThread(value)

    /**
     * Writes only when the value differs, so observers of the mediator see no repeats. Only
     * indexes 0 and 1 are valid; any other throws on the first change.
     */
    private class DistinctValueObserver(
            private val index: Int,
            private val mediator: MediatorLiveData<Boolean>
    ) : Observer<Boolean> {
        override fun onChanged(it: Boolean?) {
            when( index ) {
                    0 -> {
                        if( mediator.value != it )
                            mediator.value = it
                    }
                     1 -> {
                         if( mediator.value != it )
                             mediator.value = it
                     }
                else -> throw NullPointerException()
            }
        }
    }

    // Members for the invited friends screen

    /** The chosen promo action: its text is what the invited friend gets (InviteClickListener). */
    @JvmField val referralInfoLiveData: LiveData<PromocodeInfo> = selectedPromoCode
    // Members for the promo code sheet (EditPromocodeFragment)
    /** The user's own promo code, as the promo code sheet reads it. */
    val promoCodeInfo: LiveData<PromoCodeInfo> = promoInfoInteractor.promoInfo

    /** True while a promo code request is under way (the promo interactor's loading). */
    val confirmEnabled: LiveData<Boolean> = promoInfoInteractor.loading

    /** The chosen promo action as the promo code screen (PromocodeFragment) shows it. */
    @JvmField val promocodeState: LiveData<PromocodeState> =
        androidx.lifecycle.Transformations.map(selectedPromoCode) { PromocodeState(it) }

    // Members for the news screens (NewsFragment, NewsBodyFragment)
    /** The row of the news list the user opened last; the list scrolls back to it. */
    @JvmField var newsPosition: Int? = null

    /** The id of the news opened; setting it loads that news in full (newsBody). */
    @JvmField val selectedNewsId: ValueHolder<Int> = object : ValueHolder<Int>() {
        override fun set(value: Int?) {
            super.set(value)
            if (value != null) newsInteractor.setPosition(value)
        }
    }

    /** The side menu screen to show next. */
    @JvmField val screen = MutableLiveData<Screen>()

    /** The news list loading. */
    @JvmField val progress: LiveData<Boolean> = newsInteractor.loading

    /** The news errors, as the news list reads them. */
    @JvmField val errors: LiveData<IError> = newsInteractor.error

    /** The news errors, as the news body reads them. */
    @JvmField val error: LiveData<IError> = newsInteractor.error

    /** loading also follows the news and the promo code requests (the last that changed). */
    init {
        loading.addSource(newsInteractor.loading) { if (loading.value != it) loading.value = it }
        loading.addSource(promoInfoInteractor.loading) { if (loading.value != it) loading.value = it }
    }
}
