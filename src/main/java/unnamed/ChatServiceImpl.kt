/*
 * Turns chat socket events into ChatMessage objects for registered listeners, and hands sending,
 * mark-as-read and history loading to a new ChatClientImpl on each call. The init block subscribes
 * to the lifecycle's event stream once and adds that subscription to disposables. Incoming
 * responses and fetched history both pass through toChatMessage, so the same null checks and field
 * mapping apply to both paths.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.LocalTime
import unnamed.ResourcesManager.Companion.disposedBy

class ChatServiceImpl(socketChatExternalProvider: Lifecycle) : MessageStore {

    /**
     * Holds the socket subscription made in init.
     */
    private val disposables = CompositeDisposable()

    /**
     * Listeners added through setOnMemberAdded; each one receives every incoming message that
     * converts.
     */
    private val listeners: MutableList<(ChatMessage) -> Unit> = mutableListOf()

    init {
        socketChatExternalProvider.events()
            .subscribe {
                if (it.id != null && it.orderId != null) {
                    // Iterates over a snapshot copy, so a listener that adds or removes listeners
                    // during dispatch does not change the list being iterated.
                    listeners.toList().forEach { listener -> it.toChatMessage()?.let { message -> listener(message) } }
                }
            }.disposedBy(disposables)
    }

    override suspend fun addMember(orderId: Int, text: String): Boolean {
        return ChatClientImpl().sendChatMessage(orderId, text)
    }

    override suspend fun addMembers(orderId: Int, list: List<ChatMessage>): Boolean {
        // Only DRIVER messages that are not yet READ are marked; for example, three messages where
        // one is READ and one is from CLIENT yield a single id.
        val messageIds = list.filter { it.status != ChatMessage.MessageStatus.READ && it.type == ChatMessage.MessageSender.DRIVER }.map { it.id }
        // Skips the network call when there is nothing to mark, and reports success.
        if (messageIds.isEmpty()) return true
        return ChatClientImpl().readChatMessage(orderId, messageIds)
    }

    override fun setOnMemberAdded(listener: (ChatMessage) -> Unit) {
        listeners.add(listener)
    }

    override fun setOnMemberRemoved(listener: (ChatMessage) -> Unit) {
        // Removal matches by lambda equality, so the same instance passed to setOnMemberAdded must
        // be given here.
        listeners.remove(listener)
    }

    override suspend fun getMembers(orderId: Int): List<ChatMessage> {
        // A null response list becomes empty, and entries without an id or orderId are dropped.
        return ChatClientImpl().getChatMessages(orderId).orEmpty().filter { it.id != null && it.orderId != null }.mapNotNull { it.toChatMessage() }
    }

    /**
     * Returns null without an id or orderId; missing text becomes an empty string, and any type
     * other than "sent" counts as DRIVER.
     */
    private fun ChatMessageResponse.toChatMessage(): ChatMessage? {
        if (id == null || orderId == null) return null
        return ChatMessage(
            id,
            text ?: "",
            when (type) {
                "sent" -> ChatMessage.MessageSender.CLIENT
                "received" -> ChatMessage.MessageSender.DRIVER
                else -> ChatMessage.MessageSender.DRIVER
            },
            when (status) {
                // Codes 1 and 2 map to SENT and RECEIVED; any other value, including null, counts
                // as READ.
                1 -> ChatMessage.MessageStatus.SENT
                2 -> ChatMessage.MessageStatus.RECEIVED
                else -> ChatMessage.MessageStatus.READ

            },
            try {
                // A missing or unparsable time falls back to the current local time instead of
                // dropping the message.
                LocalTime.parse(time)
            } catch (e: Exception) {
                LocalTime.now()
            },
            orderId
        )
    }

}
