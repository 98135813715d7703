@file:JvmName("PasswordRequestResults")

package unnamed

/**
 * PasswordRequestResult as the password request interactor builds it with named values: a refusal
 * carries its limit status, a password on its way none.
 */
fun PasswordRequestResult(
    type: LimitController.ActionType,
    ok: Boolean,
    limitStatus: LimitController.LimitStatus?,
    message: String
): PasswordRequestResult = PasswordRequestResult(type, ok, limitStatus as IError?, message)
