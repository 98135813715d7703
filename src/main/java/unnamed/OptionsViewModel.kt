package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import unnamed.ResourcesManager.Companion.disposeWith

/**
 * The options screen's view model (OptionsFragment) over the options interactor: the list with its
 * ticks, the loading flag, the load errors (NoError when a load starts), and the popup's "remember
 * options" and "uncheck all". Loads the options when made, unless they are loaded: the sheet
 * opened again shows the order's ticks.
 */
class OptionsViewModel(private val optionsInteractor: ExposureTrackerView) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val progress = MutableLiveData<Boolean>()
    private val options = MutableLiveData<List<OptionItem>>()

    @JvmField
    val progressLive: LiveData<Boolean> = progress

    @JvmField
    val optionsLive: LiveData<List<OptionItem>> = options

    @JvmField
    val errorEvent = SingleEvent<IError>()

    /** Whether the ticks are remembered for the next order (the popup's check box). */
    @JvmField
    var rememberOptions: Boolean = optionsInteractor.isCached()

    @JvmField
    val rememberState = RememberState()

    inner class RememberState {
        fun setRemember(remember: Boolean) {
            rememberOptions = remember
            optionsInteractor.setCacheEnabled(remember)
        }

        /** Unticks every option (the list is fetched again without ticks). */
        fun uncheckAll() = optionsInteractor.forceClear()
    }

    init {
        optionsInteractor.loading.subscribe { progress.postValue(it) }.disposeWith(disposables)
        optionsInteractor.state.subscribe { errorEvent.postValue(it) }.disposeWith(disposables)
        optionsInteractor.optionsFlow.subscribe { options.postValue(it) }.disposeWith(disposables)
        if (optionsInteractor.options.isEmpty()) optionsInteractor.load(false)
    }

    fun setChecked(option: OptionItem, checked: Boolean) {
        if (checked) optionsInteractor.selectOption(option) else optionsInteractor.deselectOption(option)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
