/*
 * Runs a help screen that pages through help items, keeping a stack of visited pages and
 * publishing the current page's items, title, loading flag and errors as LiveData. selectItem and
 * onSuggestionSelected fetch the problems list on an IO coroutine, build the next page, push it
 * and post it. clear pushes a locally built message page without any fetch. observeResult pops the
 * current page and reposts the one beneath it, so the stack top and the posted values stay in
 * step.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ResourcesManager.Companion.postCommonError
import telsanix.global_sev.R
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque

class HelpInteractorImpl(
    private val resourcesManager: ResourcesManager,
    private val prefManager: Persistence,
) : AddressSearchController {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Each entry is one page, its items paired with its title, and the top is the page on screen.
     * A concurrent deque is used because pages are pushed from IO coroutines while observeResult
     * pops on the caller's thread.
     */
    private val backStack: Deque<Pair<List<HelpItem>, String>> = ConcurrentLinkedDeque()
    private val problemsLiveData = MutableLiveData<List<HelpItem>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveEvent = SingleEvent<AuthError>()
    private val titleLiveData: MutableLiveData<String> = MutableLiveData()

    override fun getState(): LiveData<AuthError> =
        errorLiveEvent

    override fun isLoading(): LiveData<Boolean> =
        loadingLiveData

    /**
     * The index refers to the list last posted to problemsLiveData. An item whose description is
     * "nodesc" opens a new page of its children; any other item becomes a page holding just that
     * item.
     */
    override fun selectItem(index: Int) {
        scope.launch {
            loadingLiveData.postValue(true)
            try {
                // With no list posted yet or an out-of-range index, get throws, and the catch
                // below reports it as an error.
                val selected = (problemsLiveData.value ?: emptyList()).get(index)
                if (selected.description == "nodesc") {
                    val service = HelpProblemsClient()
                    val envData = service.fetchProblemsList()
                    // Only the direct children of the selected item are shown
                    val children =
                        envData.filter { it.parentId != -1 && it.parentId == selected.itemId }
                            .map { it -> it.toHelpItem() }
                    backStack.push(children to selected.title)
                    problemsLiveData.postValue(children)
                    titleLiveData.postValue(selected.title)

                } else {
                    backStack.push(listOf(selected) to selected.title)
                    problemsLiveData.postValue(listOf(selected))
                    titleLiveData.postValue(selected.title)
                }
                // The loading flag is reset on both the success and the error path, so a spinner
                // is never left on after a failure.
                loadingLiveData.postValue(false)
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                errorLiveEvent.postCommonError(e, true)
            }
        }
    }

    /**
     * Builds the message text from the stored firm id, server name and phone. It runs
     * synchronously and never touches the loading flag, because nothing is fetched.
     */
    override fun clear() {
        val messageTab = listOf(
            HelpItem(
                -1,
                resourcesManager.getString(R.string.password_not_get),
                -1,
                resourcesManager.format(
                    R.string.password_not_got_message,
                    prefManager.firmId,
                    prefManager.serverNamePref,
                    prefManager.phone
                ),
                HelpItem.Category.BOTH
            )
        )
        val title = resourcesManager.getString(R.string.password_not_get)
        backStack.push(messageTab to title)
        problemsLiveData.postValue(messageTab)
        titleLiveData.postValue(title)
    }

    /**
     * The callback gets true once no page is left. With two pages stacked, the first call reposts
     * the lower page and passes false, and the next call passes true. Popping an empty deque
     * throws NoSuchElementException, which also ends up as true.
     */
    override fun observeResult(emptyStackCallback: (Boolean) -> Unit) {
        try {
            backStack.pop()
            backStack.peek()?.let {
                problemsLiveData.postValue(it.first)
                titleLiveData.postValue(it.second)
            }
            emptyStackCallback(backStack.isEmpty())
        } catch (e: Exception) {
            emptyStackCallback(true)
        }

    }

    override fun onSuggestionSelected(method: HelpItem.Category, title: String) {
        scope.launch {
            loadingLiveData.postValue(true)
            try {
                val service = HelpProblemsClient()
                val envData = service.fetchProblemsList()
                // Top-level items of the requested category
                val suggestions =
                    envData.map { it -> it.toHelpItem() }
                        .filter { it.category == method && it.parentId == -1 }
                backStack.push(suggestions to title)
                problemsLiveData.postValue(suggestions)
                titleLiveData.postValue(title)
                loadingLiveData.postValue(false)
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                errorLiveEvent.postCommonError(e, true)
            }

        }
    }

    override fun getQuery(): LiveData<String> =
        titleLiveData

    override fun getSuggestions(): LiveData<List<HelpItem>> =
        problemsLiveData

}
