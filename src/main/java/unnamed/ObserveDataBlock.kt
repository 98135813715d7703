package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ServiceChooseViewModel launches for each new step data: the data collector turns
 * it into the screen's model or a list diff.
 */
class ObserveDataBlock(
    private val viewModel: ServiceChooseViewModel,
    private val data: ServiceChooseData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceChooseObserveDataCollector(viewModel, data).observeData()
    }
}
