package unnamed

/** The device's network state (LanguagePickerFragment's name for it). */
typealias ConnectivityReceiver = NetworkConnectivityReceiver
