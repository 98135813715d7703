package unnamed

import androidx.lifecycle.ViewModel

/**
 * Makes the view model of the component's current order slot (SettingsProvider) from the settings
 * store and the server settings service.
 */
class SettingsFunction(
    private val prefManager: Persistence,
    private val settingsService: SettingsService
) : () -> ViewModel {
    override fun invoke(): ViewModel = SettingsViewModel(prefManager, settingsService)
}

/** The settings store and the server settings service, kept for the authorized screen (AuthorizedActivity.currentOrderVM). */
class SettingsViewModel(
    @JvmField val prefManager: Persistence,
    @JvmField val settingsService: SettingsService
) : ViewModel()
