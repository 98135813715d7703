package unnamed

// Reuses the cached info unless there is none or a reload is requested
suspend fun BonusesServiceImpl.loadBonusesInternal(selected: Boolean) {
    loadingLiveData.j(true)
    try {
        // Without a reload, the cached value is posted again so observers fire without a network
        // call.
        if (resultLiveData.d() != null && !selected) {
            resultLiveData.j(resultLiveData.d())
        } else {
            resultLiveData.j(BonusesClient().getBonusesInfo())
        }
        loadingLiveData.j(false)
    } catch (ex: Exception) {
        loadingLiveData.j(false)
    }
}
