package unnamed

/** A change of the user's profile the server accepted (UserProfileInteractor.updates). */
sealed class UserProfileState {
    object NameUpdated : UserProfileState()

    object EmailUpdated : UserProfileState()
}
