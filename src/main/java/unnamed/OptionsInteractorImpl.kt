/*
 * Keeps the order options and their selected flags in a stream, loads them from OptionsService on
 * an IO coroutine scope, and mirrors selected ids into SelectionController2 while that cache is
 * enabled. Every load goes through loadInternal, which clears the error stream, sets loading
 * around the work, and then emits loaded on success or an error kind on failure. Selection changes
 * mutate OrderOption objects in place and republish the same list, so getSelectedIds and
 * getSelectedNames always read back from the options stream.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.ResourcesManager.Companion.currentValue
import unnamed.ResourcesManager.Companion.send
import unnamed.ResourcesManager.Companion.update

class OptionsInteractor(private val cache: SelectionController2, private val service: OptionsService) : ExposureTrackerView {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Starts as an empty list and is the list that the selection getters and updateOption read
     * from.
     */
    private val options: OrderStream<List<OrderOption>> = ResourcesManager.createBehaviorSubject(emptyList())
    private val loading: OrderStream<Boolean> = ResourcesManager.createBehaviorSubject(false)
    private val state: FlowHolder<IError> = ResourcesManager.createPublishSubject()
    private val loaded: FlowHolder<Boolean> = ResourcesManager.createPublishSubject()

    override fun getState(): ReadOnlyStream<IError> {
        return state
    }

    override fun getLoading(): ReadOnlyStream<Boolean> {
        return loading
    }

    override fun reload() {
        scope.launch {
            // The service is cleared first; because reloadFromService is false, a list that
            // already has a value keeps its selection through applyCurrentIds instead of the
            // cache.
            service.clear()
            loadInternal(false, false)
        }
    }

    /**
     * Enabling resets the cache to exactly the ids selected in the current list; disabling leaves
     * the cache contents as they are.
     */
    override fun setCacheEnabled(enabled: Boolean) {
        cache.setEnabled(enabled)
        if (enabled) {
            cache.clearSelection()
            cache.addSelectedIds(getSelectedIds())
        }
    }

    override fun load(refresh: Boolean) {
        scope.launch {
            loadInternal(true, refresh)
        }
    }

    override fun isCached(): Boolean {
        return cache.isEnabled()
    }

    override fun getSelectedNames(): Set<String> {
        // LinkedHashSet keeps list order and drops repeated names.
        val set = LinkedHashSet<String>()
        for (option in (options.currentValue() ?: emptyList<OrderOption>())) {
            if (option.selected) {
                set.add(option.name)
            }
        }
        return set
    }

    override fun getSelectedIds(): Set<Int> {
        val set = LinkedHashSet<Int>()
        for (option in (options.currentValue() ?: emptyList())) {
            if (option.selected) {
                set.add(option.id)
            }
        }
        return set
    }

    override fun selectOption(option: OrderOption) {
        updateOption(option, true)
    }

    override fun deselectOption(option: OrderOption) {
        updateOption(option, false)
    }

    override fun getOptionsFlow(): ReadOnlyStream<List<OrderOption>> {
        return options
    }

    override fun forceClear() {
        scope.launch {
            // Clearing first means loadFromService restores no selection from the cache; loaded is
            // then sent a second time, and also after a failed load, since loadInternal catches
            // its own exceptions.
            cache.clearSelection()
            loadInternal(true, false)
            loaded.send(true)
        }
    }

    override fun getOptions(): List<OrderOption> {
        return options.currentValue() ?: emptyList()
    }

    override fun getLoaded(): ReadOnlyStream<Boolean> {
        return loaded
    }

    private suspend fun applyCurrentIds() {
        // Ids are taken before the fetch, so the selection survives a refetch: with ids 3 and 5
        // selected and a fetched list of ids 1 to 6, only 3 and 5 end up selected.
        val ids = getSelectedIds()
        val list = service.fetchOptions(false)
        for (option in list) {
            option.selected = ids.contains(option.id)
        }
        options.update(list)
    }

    private suspend fun loadFromService(refresh: Boolean) {
        // Without the cache, fetched options keep whatever selected flag the service returned.
        if (!isCached()) {
            options.update(service.fetchOptions(refresh))
            return
        }
        // Restore the selection from the cached ids
        val cacheIds = cache.getSelectedIds()
        val fetched = service.fetchOptions(refresh)
        val list = ArrayList<OrderOption>()
        for (option in fetched) {
            option.selected = cacheIds.contains(option.id)
            list.add(option)
        }
        options.update(list)
    }

    private suspend fun loadInternal(reloadFromService: Boolean, refresh: Boolean) {
        // NoError goes out first so observers drop a previous error before the new attempt.
        state.send(NoError)
        loading.update(true)
        try {
            if (options.currentValue() == null) {
                loadFromService(refresh)
            } else if (reloadFromService) {
                loadFromService(refresh)
            } else {
                applyCurrentIds()
            }
            loading.update(false)
            loaded.send(true)
        } catch (error: Exception) {
            loading.update(false)
            state.send(ErrorKind.fromException(error))
        }
    }

    private fun updateOption(option: OrderOption, selected: Boolean) {
        // Changes the caller's object directly; the republish below only shows it if that object
        // is in the current list.
        option.selected = selected
        if (isCached()) {
            if (selected) {
                cache.addSelectedId(option.id)
            } else {
                cache.removeSelectedId(option.id)
            }
        }
        // Publish the current list again so observers pick up the changed selection
        options.update(options.currentValue() ?: emptyList())
    }
}
