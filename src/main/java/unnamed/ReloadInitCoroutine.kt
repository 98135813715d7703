package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * метод перезагрузки
 */
internal class ReloadInitCoroutine(private val viewModel: EnterViewModel) {
    suspend operator fun invoke() {
        // Runs on IO so a Main-thread caller is not blocked.
        withContext(Dispatchers.IO) {
            viewModel.loadInitData()
        }
    }
}
