/*
 * Loads the news list and single news items on an IO coroutine scope, and publishes the results,
 * the loading flag and errors through LiveData with postValue so that background threads can write
 * them. refresh fills the list. setPosition fetches one item by id, marks the matching list entry
 * as read, and then posts its body. Both jobs are kept so that clear can cancel them. Both loaders
 * rethrow CancellationException so that a cancellation is never reported as an error.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.ResourcesManager.Companion.postCommonError

class NewsInteractorImpl : ViewModelContract {

    /**
     * Background scope shared by both loaders; individual loads are cancelled through the stored
     * Job references.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val newsList = MutableLiveData<List<NewsItem>?>()
    private val newsDetails = MutableLiveData<NewsBody?>()
    /**
     * One-shot error channel, fed through postCommonError.
     */
    private val errorEvents = SingleEvent<IError>()
    private val loadingState = MutableLiveData<Boolean>()

    private var loadNewsJob: Job? = null
    private var loadNewsByIdJob: Job? = null

    override fun getLoading(): LiveData<Boolean> = loadingState
    override fun getError(): LiveData<IError> = errorEvents


    /**
     * Resets the loading flag itself, because a cancelled job never reaches its own reset.
     */
    override fun clear() {
        loadNewsByIdJob?.cancel()
        loadNewsJob?.cancel()
        loadingState.postValue(false)
    }

    override fun getNewsItems(): LiveData<List<NewsItem>?> {
        return newsList
    }

    override fun refresh() {
        loadingState.postValue(true)
        // Clears the list first, so observers see null while the fetch runs.
        newsList.postValue(null)

        loadNewsJob = scope.launch {
            try {
                val newsResponse = NewsClient().fetchNews()
                loadingState.postValue(false)
                newsList.postValue(newsResponse)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loadingState.postValue(false)
                errorEvents.postCommonError(e, false)
            }
        }
    }

    override fun getNewsBody(): LiveData<NewsBody?> {
        return newsDetails
    }

    override fun setPosition(m: Int) {
        loadingState.postValue(true)
        newsDetails.postValue(null)
        // Cancels the previous detail request, so only the latest position posts its body.
        loadNewsByIdJob?.cancel()
        loadNewsByIdJob = scope.launch {
            try {
                val response = NewsClient().fetchNewsItem(m)
                // Stops here if the job was cancelled during the fetch, so a superseded request
                // does not touch the list or the details.
                ensureActive()
                // Only the first element of the response is used; an empty response throws here
                // and is reported through the catch below.
                val responseElement = response[0]
                // Works on a copy of the current list; with ids [5, 7] and m = 7, index 1 is
                // replaced by a copy with isRead = true and the new list is posted. Without a
                // match, nothing is posted.
                val updatedList = newsList.value?.toMutableList() ?: mutableListOf()
                updatedList.indexOfFirst { it.id == m }.also {
                    if (it != -1) {
                        updatedList[it] = updatedList[it].copy(isRead = true)
                        newsList.postValue(updatedList)
                    }
                }
                newsDetails.postValue(responseElement)
                loadingState.postValue(false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                loadingState.postValue(false)
                errorEvents.postCommonError(e, false)
            }
        }
    }

}
