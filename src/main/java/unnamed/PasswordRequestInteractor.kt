package unnamed

/**
 * The password request (by SMS or call, with its resend countdown and count) as the login
 * component shares it between the phone and password steps: PasswordRequestInteractorImpl's work.
 */
class PasswordRequestInteractor : LimitController by PasswordRequestInteractorImpl()
