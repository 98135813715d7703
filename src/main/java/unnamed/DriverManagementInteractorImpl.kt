/*
 * Keeps a favorite list and a black list of drivers for observers and changes them through
 * DriverManagementApi, with every action run on an IO coroutine. setEnabled fetches both lists,
 * drops hidden drivers and fills each current list together with its old copy. requestDriver and
 * cancelRequest remove one driver or clear a whole list, diff the old copy against the current
 * list, hand that diff to observers on the main thread, and then bring the old copy in line. The
 * add calls and the order-based calls reload both lists through resetLists instead. Loading,
 * errors, alerts, whole lists and diffs each go out through a separate LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.StatusSource.ActionResult
import unnamed.StatusSource.ActionResult.Accepted
import unnamed.StatusSource.ActionResult.Rejected
import unnamed.StatusSource.DriverListStatus

class DriverManagementInteractorImpl : StatusSource {

    /**
     * Every public action launches here, so API calls and list changes run off the main thread.
     * The scope is never cancelled within this class.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Held while requestDriver edits a list and while setEnabled replaces both lists.
     * cancelRequest, sendMessage, dismissDialog and showDialog do not take it.
     */
    private val listLock = Mutex()
    /**
     * Carries the diff for one list after a single removal or a clear. setEnabled posts null here
     * before every load.
     */
    private val driverListUpdates = MutableLiveData<DriverListUpdate>()
    private val errors = SingleEvent<IError>()
    private val driverLists = MutableLiveData<DriverLists>()
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * The first value is true after an add by order id and false after a removal by order id. The
     * second value tells which list was changed.
     */
    private val operationResults = MutableLiveData<Pair<Boolean, ActionResult>>()
    /**
     * Each current list holds the state after the latest change, and its old copy holds what
     * observers were last given. A diff between the two therefore describes exactly that change,
     * and every load makes both members of each pair equal.
     */
    private val blackList = arrayListOf<Driver>()
    private val oldBlackList = arrayListOf<Driver>()
    private val favoriteList = arrayListOf<Driver>()
    private val oldFavoriteList = arrayListOf<Driver>()

    /**
     * Shared failure path: the trace is printed, loading is switched off so it does not stay on,
     * and the exception is mapped to an IError through ErrorKind.
     */
    private fun reportError(e: Exception) {
        e.printStackTrace()
        loadingState.postValue(false)
        errors.postValue(ErrorKind.fromException(e))
    }

    /**
     * All four lists are emptied until the reload fills them again. force is needed because
     * driverLists already holds a value and would otherwise stop the reload.
     */
    private fun resetLists() {
        oldBlackList.clear()
        blackList.clear()
        oldFavoriteList.clear()
        favoriteList.clear()
        setEnabled(true)
    }

    override fun observeFirstStatus(): LiveData<IError> = errors
    override fun observeEnabled(): LiveData<Boolean> = loadingState
    override fun observeDriverState(): LiveData<DriverLists> = driverLists
    override fun observeListState(): LiveData<DriverListUpdate> = driverListUpdates

    override fun requestDriver(position: Int, type: ActionResult) {
        coroutineScope.launch {
            listLock.withLock {
            when (type) {
                is Accepted -> try {
                    loadingState.postValue(true)
                    // The position is taken from the old copy, since that is what observers show.
                    // For example, if [A, B, C] is shown and position is 1, B is picked. The
                    // favorites become [A, C] and the diff reports one removal at index 1. A
                    // position out of range throws inside the try and goes to reportError.
                    val driver = oldFavoriteList[position]
                    DriverManagementApi().removeDriverFromFavoriteList(driver.id)
                    favoriteList.remove(driver)
                    val diffResult =
                        DiffUtil.calculateDiff(ItemDiffCallback(oldFavoriteList, favoriteList))
                    // setValue on the main thread delivers the diff to active observers before the
                    // old copy drops the driver. Only after observers have the change do the old
                    // copy and the current list match again.
                    withContext(Dispatchers.Main) {
                        loadingState.postValue(false)
                        driverListUpdates.value = DriverListUpdate(
                            diffResult,
                            type,
                            favoriteList.isEmpty()
                        )
                        oldFavoriteList.remove(driver)
                    }
                } catch (e: Exception) {
                    reportError(e)
                }
                is Rejected -> try {
                    loadingState.postValue(true)
                    val driver = oldBlackList[position]
                    DriverManagementApi().removeDriverFromBlackList(driver.id)
                    blackList.remove(driver)
                    val diffResult =
                        DiffUtil.calculateDiff(ItemDiffCallback(oldBlackList, blackList))
                    withContext(Dispatchers.Main) {
                        loadingState.postValue(false)
                        driverListUpdates.value = DriverListUpdate(
                            diffResult,
                            type,
                            blackList.isEmpty()
                        )
                        oldBlackList.remove(driver)
                    }
                } catch (e: Exception) {
                    reportError(e)
                }
            }
            }
        }
    }

    override fun observeAlerts(): LiveData<Pair<Boolean, ActionResult>> {
        return operationResults
    }

    override fun cancelRequest(type: ActionResult) {
        coroutineScope.launch {
            when (type) {
                is Accepted -> {
                    try {
                        loadingState.postValue(true)
                        // An empty current list leaves nothing to clear. In that case no API call
                        // is made, LIST_IS_CLEAR goes out on the error stream, and loading is
                        // turned off before returning.
                        if (favoriteList.isEmpty()) {
                            errors.postValue(DriverListStatus.LIST_IS_CLEAR)
                            loadingState.postValue(false)
                            return@launch
                        }
                        DriverManagementApi().clearFavoriteList()
                        favoriteList.clear()
                        // The old copy still holds every shown driver at this point, so the diff
                        // reports all of them as removed. The old copy is emptied only once
                        // observers have received the diff.
                        val diffResult =
                            DiffUtil.calculateDiff(ItemDiffCallback(oldFavoriteList, favoriteList))
                        withContext(Dispatchers.Main) {
                            loadingState.postValue(false)
                            driverListUpdates.value = DriverListUpdate(
                                diffResult,
                                type,
                                favoriteList.isEmpty()
                            )
                            oldFavoriteList.clear()
                        }
                    } catch (e: Exception) {
                        reportError(e)
                    }

                }
                is Rejected -> {
                    try {
                        loadingState.postValue(true)
                        if (blackList.isEmpty()) {
                            errors.postValue(DriverListStatus.LIST_IS_CLEAR)
                            loadingState.postValue(false)
                            return@launch
                        }
                        DriverManagementApi().clearBlackList()
                        blackList.clear()
                        val diffResult =
                            DiffUtil.calculateDiff(ItemDiffCallback(oldBlackList, blackList))
                        withContext(Dispatchers.Main) {
                            loadingState.postValue(false)
                            driverListUpdates.value = DriverListUpdate(
                                diffResult,
                                type,
                                blackList.isEmpty()
                            )
                            oldBlackList.clear()
                        }
                    } catch (e: Exception) {
                        reportError(e)
                    }
                }
            }
        }
    }

    override fun sendMessage(driverBortName: String, type: ActionResult, reason: String) {
        coroutineScope.launch {
            try {
                loadingState.postValue(true)
                // The API returns whether the driver was added, and only the black list add takes
                // the reason. On true both lists are reloaded with force; on false
                // DRIVER_NOT_EXISTS is posted and the lists stay as they are.
                val added = when (type) {
                    is Accepted -> DriverManagementApi().addDriverToFavoriteList(driverBortName)
                    is Rejected -> DriverManagementApi().addDriverToBlackList(
                        driverBortName,
                        reason
                    )
                }
                loadingState.postValue(false)
                if (added) resetLists() else errors.postValue(DriverListStatus.DRIVER_NOT_EXISTS)
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    override fun dismissDialog(orderId: Int, type: ActionResult) {
        coroutineScope.launch {
            try {
                loadingState.postValue(true)
                when (type) {
                    is Accepted -> DriverManagementApi().removeDriverFromFavoriteListByOrderId(orderId)
                    is Rejected -> DriverManagementApi().removeDriverFromBlackListByOrderId(orderId)
                }
                // No result of the removal is checked here. Only a thrown exception stops this
                // alert and the reload that follows it.
                operationResults.postValue(Pair(false, type))
                loadingState.postValue(false)
                resetLists()
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    override fun showDialog(orderId: Int, type: ActionResult, reason: String) {
        coroutineScope.launch {
            try {
                loadingState.postValue(true)
                val added = when (type) {
                    is Accepted -> DriverManagementApi().addDriverToFavoriteListByOrderId(orderId)
                    is Rejected -> DriverManagementApi().addDriverToBlackListByOrderId(
                        orderId,
                        reason
                    )
                }
                // The true alert goes out only when the add succeeded. A failed add posts
                // DRIVER_NOT_EXISTS instead and skips the reload.
                if (added) operationResults.postValue(Pair(true, type))
                loadingState.postValue(false)
                if (added) resetLists() else errors.postValue(DriverListStatus.DRIVER_NOT_EXISTS)
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    override fun setEnabled(force: Boolean) {
        // Null is posted even when the early return below skips the reload.
        driverListUpdates.postValue(null)
        // Lists already loaded: reload only when forced
        if (driverLists.value != null && !force) return
        // driverLists is set only by the postValue at the end of a successful load. Until one has
        // been delivered, even an unforced call starts a load.
        coroutineScope.launch {
            try {
                val api = DriverManagementApi()
                loadingState.postValue(true)
                // Hidden drivers are dropped before they reach any list, so the positions used by
                // requestDriver count only visible drivers.
                val favoriteResults = api.fetchDriversFavoriteList()
                    .filter { !it.isHidden }
                val blackResults = api.fetchDriversBlackList()
                    .filter { !it.isHidden }
                // Loading is switched off once both fetches return, before the lists are filled.
                // If either fetch fails, the replacement is skipped and the lists are left
                // untouched.
                loadingState.postValue(false)
                // Each load replaces the lists under the lock, so loads that overlap leave no
                // driver twice.
                listLock.withLock {
                    blackList.apply {
                        clear()
                        addAll(blackResults)
                        oldBlackList.clear()
                        oldBlackList.addAll(blackResults)
                    }
                    favoriteList.apply {
                        clear()
                        addAll(favoriteResults)
                        oldFavoriteList.clear()
                        oldFavoriteList.addAll(favoriteResults)
                    }
                }
                // Posted after the lock is released, so observers receive both lists together in
                // one value.
                driverLists.postValue(DriverLists(favoriteList, blackList))
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }
}
