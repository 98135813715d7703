/*
 * Applies one ServiceChooseUpdate to the service-choice view model, off the main thread. When the
 * update's status differs from pendingChoice, the firms list is replaced and a complete
 * ServiceChooseItem with localized title, subtitle and search hint is posted. When the status is
 * the same, a DiffUtil diff between the current firms and the new items is computed on IO. The
 * diff is then applied on Main, where firms is swapped and the diff result is published.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R

class ServiceChooseObserveDataCollector(
private val viewModel: ServiceChooseViewModel, private val serviceUpdate: ServiceChooseUpdate) {

    // Swaps in the new list and publishes the computed diff on the main thread
    inner class DiffResultApplier(
    private val newItems: List<FirmApiModel>, private val diffResult: DiffUtil.DiffResult) {
        /**
         * Runs on Main because mutableStatus is set synchronously through value, and the list swap
         * happens in the same block so the items and the diff are published together.
         */
        suspend fun apply() {
            withContext(Dispatchers.Main) {
                viewModel.firms.clear()
                viewModel.firms.addAll(newItems)
                viewModel.mutableStatus.value = diffResult
            }
        }
    }

    inner class ServiceListUpdater {
        suspend fun update() {
            // A status change means a new step, so the list is replaced outright; the same status
            // means a refresh of the current step, which is diffed.
            if (viewModel.pendingChoice != serviceUpdate.status) {
                // The view model gets its own mutable copy, which the later clear and addAll calls
                // change in place.
                viewModel.firms = serviceUpdate.items.toMutableList()
                when (serviceUpdate.status) {
                    ServiceChooseStatus.CHOOSE_COUNTRY -> {
                        viewModel.mutableSelection.postValue(ServiceChooseItem(serviceUpdate.status, viewModel.resourcesManager.getString(R.string.register_choose_country), "", viewModel.resourcesManager.getString(R.string.register_search_by_countries), true, viewModel.firms))
                    }
                    ServiceChooseStatus.CHOOSE_TOWN -> {
                        viewModel.mutableSelection.postValue(ServiceChooseItem(serviceUpdate.status, viewModel.resourcesManager.getString(R.string.register_choose_town), serviceUpdate.townSubtitle, viewModel.resourcesManager.getString(R.string.register_search_by_towns), true, viewModel.firms))
                    }
                    ServiceChooseStatus.CHOOSE_FIRM -> {
                        // The firm step passes false as the fifth argument, where the country and
                        // town steps pass true.
                        viewModel.mutableSelection.postValue(ServiceChooseItem(serviceUpdate.status, viewModel.resourcesManager.getString(R.string.register_choose_firm), serviceUpdate.firmSubtitle, viewModel.resourcesManager.getString(R.string.register_search_by_services), false, viewModel.firms))
                    }
                }
                // Recorded after posting so that the next update with this status goes to the diff
                // branch.
                viewModel.pendingChoice = serviceUpdate.status
            } else {
                val items = viewModel.firms
                val callback: DiffUtil.Callback
                // The callback type follows the status, so items are compared by the rules for
                // countries, towns or firms.
                callback = when (serviceUpdate.status) {
                    ServiceChooseStatus.CHOOSE_COUNTRY ->
                        CountryDiffCallback(items, serviceUpdate.items)

                    ServiceChooseStatus.CHOOSE_TOWN ->
                        TownDiffCallback(items, serviceUpdate.items)

                    ServiceChooseStatus.CHOOSE_FIRM ->
                        FirmDiffCallback(items, serviceUpdate.items)
                }
                // Move detection is on (true); the diff is computed here on the IO dispatcher
                // against the old firms, before DiffResultApplier replaces them.
                DiffUtil.calculateDiff(callback, true).let {
                    val firms = serviceUpdate.items
                    DiffResultApplier(firms, it).apply()
                }
            }
        }
    }

    suspend fun observeData() {
        // The whole update, including the diff calculation, runs on IO; only the final swap moves
        // to Main.
        withContext(Dispatchers.IO) {
            ServiceListUpdater().update()
        }
    }
}
