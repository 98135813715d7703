/*
 * Keeps the car classes fetched from CarClassesService in LiveData and tracks which one is
 * selected, by index and by id. load fetches with false, publishes the list, rebuilds the ids,
 * preselects a class, then calls completion. reload fetches with true and re-selects only when the
 * new list differs from the old one. Both run on the Main dispatcher, so LiveData values are set
 * directly. selectCar has an effect only once classIds has been filled, and only for indices
 * inside it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CarClassesInteractorImpl(
        private val service: CarClassesService,
        private val defaultPositionProvider: () -> Int
) : CarClassesInteractor {
    /**
     * Parallel to the published list: position i holds the optionId of class i.
     */
    private val classIds: MutableList<Int> = mutableListOf()
    private val carClassesLiveData = MutableLiveData<List<CarClass>>()
    private val selectionLiveData = MutableLiveData<TariffChange>()
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays -1 until the first successful selection.
     */
    private var selectedId : Int = -1
    private var selectedIndex = 0

    override fun getSelectedId(): Int = selectedId
    override fun getSelectionLiveData(): LiveData<TariffChange> = selectionLiveData
    override fun getClasses(): LiveData<List<CarClass>> = carClassesLiveData

    override fun selectCar(tariffIndex: Int, isPreselect: Boolean) {
        applySelection(tariffIndex, isPreselect)
    }

    override fun reload() {
        scope.launch {
            try {
                val prevClasses = carClassesLiveData.value
                val classes = service.fetchClasses(true)
                carClassesLiveData.value = classes
                // List equality compares element by element, so an identical refetch leaves the
                // current selection alone.
                if (classes != prevClasses)
                    updateClasses(classes)
            } catch (e: Exception) {
                // A failed fetch is only logged, and the previous list and selection stay.
                e.printStackTrace()
            }
        }
    }

    override fun load(completion: () -> Unit) {
        scope.launch {
            try {
                val classes = service.fetchClasses(false)
                carClassesLiveData.value = classes
                updateClasses(classes)
                // completion is called only on success.
                completion.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateClasses(classes: List<CarClass>) {
        classIds.clear()
        classIds.addAll(classes.map { it.optionId })
        val prevPosition = defaultPositionProvider.invoke()
        if (classes.isNotEmpty()) {
            // Clamps a stale position, for example position 5 with 3 classes gives index 2. A
            // negative position makes getOrNull return null, so nothing is selected.
            val newIndex = if (prevPosition >= classes.size)
                classes.lastIndex
            else prevPosition
            // Sent as not changed manually, so observers can tell this automatic choice from a
            // selectCar call.
            applySelection(newIndex, false)
        }
    }

    private fun applySelection(tariffIndex: Int, isPreselect: Boolean) {
        // An index outside classIds, such as 3 on three ids, changes nothing and emits nothing.
        // Otherwise the change carries the previous index, even when it equals the new one.
        classIds.getOrNull(tariffIndex)?.also { newClassId ->
            val prevSelectedIndex = selectedIndex
            selectedId = newClassId
            selectedIndex = tariffIndex
            selectionLiveData.value = TariffChange(
                    prevSelectedIndex,
                    tariffIndex,
                    isPreselect)
        }
    }
}
