package unnamed

/** Chat with the driver of an order (ChatClientImpl). */
interface ChatClient {
    suspend fun getChatMessages(orderId: Int): List<ChatMessageResponse>

    suspend fun sendChatMessage(orderId: Int, text: String): Boolean

    suspend fun readChatMessage(orderId: Int, jsonArray: List<Int>): Boolean
}
