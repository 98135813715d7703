package unnamed

// Reuses the cached info unless there is none or a reload is requested
suspend fun BonusesServiceImpl.loadBonuses(selected: Boolean) {
    loadingLiveData.postValue(true)
    try {
        // Without a reload, the cached value is posted again so observers fire without a network
        // call.
        if (resultLiveData.value != null && !selected) {
            resultLiveData.postValue(resultLiveData.value)
        } else {
            resultLiveData.postValue(BonusesClient().getBonusesInfo())
        }
        loadingLiveData.postValue(false)
    } catch (ex: Exception) {
        loadingLiveData.postValue(false)
    }
}
