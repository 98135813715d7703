package unnamed

/**
 * The login interactor as the login component makes it (`new AuthorizationInteractor()`) for the
 * password screen: AuthorizationInteractorImpl's work.
 */
class AuthorizationInteractor : AuthorizationApi by AuthorizationInteractorImpl()
