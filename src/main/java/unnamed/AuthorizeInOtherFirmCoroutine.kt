/*
 * Fetches the firm for the given employee on the IO dispatcher, then authorizes in it or, if none
 * is returned, clears the loading flag.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SecondaryFeaturesViewModel.AuthorizeInOtherFirmCoroutine(
    firmId: Int,
    employeeId: Int,
) = withContext(Dispatchers.IO) {
    setValueMainThread(loading, true)
    val r = serviceChooseInteractor.getFirm(
        firmId,
        employeeId,
    )
    if (r != null) {
        authorizeInOtherFirm(r)
    } else {
        setValueMainThread(loading, false)
    }
}
