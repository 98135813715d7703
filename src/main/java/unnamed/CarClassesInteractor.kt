package unnamed

import androidx.lifecycle.LiveData

/**
 * The car classes (tariffs) of the firm and the one the user picked (CarClassesInteractorImpl);
 * the screens name the calls in several ways, which lead to the same ones.
 */
interface CarClassesInteractor {
    /** The picked class's id (its optionId), -1 before one is picked. */
    fun getSelectedId(): Int

    fun getSelectionLiveData(): LiveData<TariffChange>

    fun getClasses(): LiveData<List<CarClass>>

    fun selectCar(tariffIndex: Int, isPreselect: Boolean)

    fun reload()

    fun load(completion: () -> Unit)

    fun tariffChanges(): LiveData<TariffChange> = getSelectionLiveData()

    val tariffChangeLive: LiveData<TariffChange>
        get() = getSelectionLiveData()

    fun carClasses(): LiveData<List<CarClass>> = getClasses()

    fun carClassesChanges(): LiveData<List<CarClass>> = getClasses()

    fun selectCarClass(tariffIndex: Int, isPreselect: Boolean) = selectCar(tariffIndex, isPreselect)

    fun selectTariff(tariffIndex: Int, isPreselect: Boolean) = selectCar(tariffIndex, isPreselect)

    fun execute(completion: () -> Unit) = load(completion)

    /** The chosen options that the picked class offers. */
    fun availableOptionIds(options: ExposureTrackerView): Set<Int> {
        val selected = getClasses().value?.firstOrNull { it.optionId == getSelectedId() } ?: return emptySet()
        val offered = selected.options.mapNotNull { it.id.toIntOrNull() }.toSet()
        return options.selectedIds.filter { it in offered }.toSet()
    }

    companion object {
        const val INIT = 0
    }
}

/**
 * The ids an order and the drivers near the point are asked with: the picked car class, then the
 * chosen options.
 */
fun collectCarClassIds(carClasses: CarClassesInteractor, options: ExposureTrackerView): List<Int> {
    val ids = ArrayList<Int>()
    val selected = carClasses.getSelectedId()
    if (selected >= 0) {
        ids.add(selected)
    }
    ids.addAll(options.selectedIds)
    return ids
}
