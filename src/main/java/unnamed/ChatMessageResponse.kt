package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A chat message as the server gives it (chat/get_chat_messages, and the socket's chat event).
 * type is "sent" for the client's messages and "received" for the driver's; status 1 is sent,
 * 2 received, anything else read. ChatServiceImpl turns it into a ChatMessage.
 */
data class ChatMessageResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("time") val time: String?
)
