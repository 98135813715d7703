/*
 * On the main thread that MessagesLoader provides, sets messagesLiveData to the list for chatId,
 * or an empty list, paired with null.
 */
package unnamed

internal class MessagesPublisher(val loader: MessagesLoader) {
    suspend operator fun invoke() {
        val list = loader.collector.messages
            .get(loader.collector.owner.chatId)
        val newList = list ?: emptyList<ChatMessage>()
        loader.collector.owner.messagesLiveData.setValue(Pair(newList, null))
    }
}
