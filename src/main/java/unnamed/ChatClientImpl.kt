/*
 * Wraps three authorized chat calls for an order: fetch its messages, send a text, and mark
 * messages read. Each call builds a fresh authorized API client and awaits the call. An HTTP error
 * is turned into the exception from toRequestException, while other failures propagate unchanged.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType as AuthorizationState
import retrofit2.await

class ChatClientImpl : ChatClient {
    override suspend fun getChatMessages(orderId: Int): List<ChatMessageResponse> = try {
        ApiClientFactory.create(ChatApi::class.java, AuthorizationState.Authorized).getChatMessages(orderId).await()
    } catch (e: HttpException) {
        throw toRequestException(e)
    }

    override suspend fun sendChatMessage(orderId: Int, text: String): Boolean = try {
        ApiClientFactory.create(ChatApi::class.java, AuthorizationState.Authorized).sendChatMessage(orderId, text).await()
    } catch (e: HttpException) {
        throw toRequestException(e)
    }

    override suspend fun readChatMessage(orderId: Int, jsonArray: List<Int>): Boolean = try {
        // The ids are sent in the list's text form, so listOf(3, 7) goes out as "[3, 7]".
        ApiClientFactory.create(ChatApi::class.java, AuthorizationState.Authorized).setChatMessageIsRead(orderId, jsonArray.toString()).await()
    } catch (e: HttpException) {
        throw toRequestException(e)
    }
}
