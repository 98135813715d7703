package unnamed

/**
 * The call preference as the preferences screen shows it (SecondaryFeaturesViewModel.data): the
 * value, whether it is loading, and whether the last request failed.
 */
data class PreferencesState(
    val callMode: Boolean,
    val loading: Boolean,
    val error: Boolean
)
