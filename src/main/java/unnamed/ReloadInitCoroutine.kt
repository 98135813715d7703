package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * метод перезагрузки
 */
internal class ReloadInitCoroutine(private val viewModel: EnterViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form EnterActivityClickListener launches it in (the continuation is not used). */
    constructor(viewModel: EnterViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on IO so a Main-thread caller is not blocked.
        withContext(Dispatchers.IO) {
            viewModel.loadInitData()
        }
    }
}
