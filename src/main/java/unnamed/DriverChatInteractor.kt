/*
 * Keeps a driver's chat history per order in a SparseArray keyed by order id, and exposes it as
 * LiveData together with sending, error and already-go flags. History is loaded through
 * MessageStore.getMembers and new text is sent through addMember. Messages pushed by the store's
 * member-added callback are merged into the same per-order lists. A sent message first shows as a
 * local WAITING placeholder, and findMessageIndex strips such placeholders whenever a server
 * message is merged or a send fails.
 */
package unnamed

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.LocalTime

class DriverChatInteractor(private val service: MessageStore, private val alreadyGoText: String) : ChatInteractor {

    private val sendingState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<Exception?>()
    private val alreadyGoFlags = MutableLiveData<SparseBooleanArray>()
    /**
     * Uses the main dispatcher because MutableLiveData.value may only be set on the main thread,
     * and the coroutines here set it directly.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val messagesState = MutableLiveData<SparseArray<List<ChatMessage>>>()

    /**
     * Each order's list is replaced by a fresh copy on every change instead of being edited in
     * place, and messagesState always publishes this same SparseArray instance.
     */
    internal val messages = SparseArray<List<ChatMessage>>()

    internal val chatService: MessageStore get() = service

    init {
        service.setOnMemberAdded { val preparedMessage = it
            synchronized(this@DriverChatInteractor) {
                // Creates an empty list for an order first seen through the callback, so the copy
                // below has something to read.
                if (messages[preparedMessage.orderId] == null) messages.put(
                    preparedMessage.orderId,
                    emptyList()
                )
                val isAlreadyGo = preparedMessage.text == alreadyGoText
                if (isAlreadyGo){
                    // The flag is recorded only when the flag array already exists; before any
                    // load or already-go send, it is not kept.
                    alreadyGoFlags.value?.let {
                        it.put(preparedMessage.orderId, isAlreadyGo)
                        alreadyGoFlags.value = it
                    }
                }
                val current = messages[preparedMessage.orderId].toMutableList()
                //replace existing or add item
                val waitingMessageIndex = findMessageIndex(current, preparedMessage.id)
                if (waitingMessageIndex != -1) {
                    current[waitingMessageIndex] = preparedMessage
                } else {
                    current.add(preparedMessage)
                }
                messages.put(preparedMessage.orderId, current)
                messagesState.value = messages
            }
        }
    }

    /**
     * Appends a placeholder with id -1 and WAITING status. A list for orderId must already exist;
     * loadMessages or the member-added callback creates it.
     */
    private fun addLocalMessage(orderId: Int, text: String) {
        val current = messages[orderId].toMutableList()
        val preparedMessage = ChatMessage(
            -1,
            text,
            ChatMessage.MessageSender.CLIENT,
            ChatMessage.MessageStatus.WAITING,
            LocalTime.now(),
            orderId
        )
        current.add(preparedMessage)
        messages.put(orderId, current)
        messagesState.value = messages
    }

    // also drops waiting messages from the given list
    fun findMessageIndex(list: MutableList<ChatMessage>, messageId: Int): Int {
        var index = -1
        list.iterator().let {
            while (it.hasNext()) {
                val item = it.next()
                if (item.id == messageId) {
                    index = list.indexOf(item)
                }
                if (item.status == ChatMessage.MessageStatus.WAITING) {
                    it.remove()
                }
            }
        }
        return index
    }

    override fun getErrors(): LiveData<Exception?> {
        return errorState
    }

    override fun getSending(): LiveData<Boolean> {
        return sendingState
    }

    override fun sendAlreadyGo(orderId: Int) {
        scope.launch {
            try {
                sendingState.value = true
                val result = service.addMember(orderId, alreadyGoText)
                sendingState.value = false
                // A refusal only clears the sending flag: the already-go flag stays unset and no
                // error is reported.
                if(result.not()){
                    return@launch
                }
                (alreadyGoFlags.value ?: SparseBooleanArray()).let {
                    it.put(orderId, true)
                    alreadyGoFlags.value = it
                }
                sendingState.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                sendingState.value = false
                errorState.value = e
            }
        }
    }

    override fun getAlreadyGoFlags(): LiveData<SparseBooleanArray> = alreadyGoFlags

    override fun loadMessages(orderId: Int) {
        // Guarantees a list for the order, so the isNotEmpty check inside the coroutine cannot
        // read null.
        if (messages[orderId] == null) {
            messages.put(orderId, ArrayList())
        }
        scope.launch {
            errorState.value = null
            //when chat history already present, just update data in background
            if (messages[orderId].isNotEmpty()) {
                scope.launch(block = MessagesRefreshTask(this@DriverChatInteractor, orderId, null))
                return@launch
            }

            //otherwise load history from server
            sendingState.value = true
            try {
                val newMessages = service.getMembers(orderId)
                // A load creates the flag array when no load or reply from the order's page has made
                // it; otherwise it adds this order to it.
                if (alreadyGoFlags.value == null) {
                    alreadyGoFlags.value = SparseBooleanArray().also { it.append(orderId, hasAlreadyGo(newMessages)) }
                } else {
                    alreadyGoFlags.value?.let {
                        it.append(orderId, hasAlreadyGo(newMessages))
                        alreadyGoFlags.value = it
                    }
                }

                messages.put(orderId, newMessages)
                messagesState.value = messages
                // After the first load, a background refresh task is started for the order, the
                // same as for cached history.
                scope.launch(block = MessagesRefreshTask(this@DriverChatInteractor, orderId, null))
                sendingState.value = false
            } catch (e: Exception) {
                sendingState.value = false
                errorState.value = e
            }
        }
    }

    override fun sendMessage(orderId: Int, text: String) {
        // Blank or whitespace-only text is ignored without touching any state.
        if (text.trim().isEmpty()) return
        errorState.value = null
        sendingState.value = true
        scope.launch {
            try {

                //add 'in-process' message
                addLocalMessage(orderId, text)

                //send 'in-process' message to server; a refusal is handled as a failure
                check(service.addMember(orderId, text)) { "The message was not sent" }

                sendingState.value = false
            } catch (e: Exception) {
                sendingState.value = false
                errorState.value = e
                //remove waiting message
                val current = messages[orderId].toMutableList()
                findMessageIndex(current, -999) // remove waiting message
                messages.put(orderId, current)
                messagesState.value = messages
            }
        }
    }

    /**
     * True when any message's text equals the already-go text exactly.
     */
    private fun hasAlreadyGo(messages: List<ChatMessage>): Boolean {
        return messages.any { it.text == alreadyGoText }
    }

    override fun getMessagesState(): LiveData<SparseArray<List<ChatMessage>>> {
        return messagesState
    }
}
