package unnamed

/**
 * What the side menu's screens ask their host to do next (SecondaryFeaturesViewModel.events).
 */
sealed class SecondaryFeaturesEvent {
    /** Zero or several promo actions: the user chooses one. */
    object ShowFirmChooser : SecondaryFeaturesEvent()

    /** Exactly one promo action: it was chosen without asking. */
    object ShowFirmSelected : SecondaryFeaturesEvent()

    /** The side menu's "change taxi service": the firm chooser, whose choice logs in to that firm. */
    object OpenChoosingFirmFragmentEvent : SecondaryFeaturesEvent()

    class Progress(val show: Boolean) : SecondaryFeaturesEvent()

    class Position(val position: Int, val offset: Int) : SecondaryFeaturesEvent()

    /** Open the address typing sheet with this configuration. */
    class ShowConfiguration(val configuration: TypeAddressConfiguration) : SecondaryFeaturesEvent()

    /** The user logged out of the profile. */
    class Logout(val clearData: Boolean) : SecondaryFeaturesEvent()

    /** Edit a field of the profile. */
    class EditProfile(val field: Field) : SecondaryFeaturesEvent() {
        sealed class Field {
            object Name : Field()

            object Email : Field()
        }
    }

    /** How a changed contact is confirmed. */
    object ContactConfirmation : SecondaryFeaturesEvent() {
        enum class AuthProvider {
            Phone,
            Email
        }
    }

    // Members for the bonuses menu

    /** Open the bonus history (the bonuses menu's history item). */
    object ShowBonusHistory : SecondaryFeaturesEvent()
}

/** Runs work on the main thread after a delay (UiHandlerHolder). */
typealias MainThreadHandler = UiHandlerHolder
