/*
 * Declares the chat's three form-encoded POST calls, each keyed by the order's order_id field;
 * Retrofit builds them, and a Call sends nothing until it is executed or enqueued.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Plain Calls: ChatClientImpl awaits them. */
interface ChatApi {
    @FormUrlEncoded
    @POST("chat/get_chat_messages")
    fun getChatMessages(@Field("order_id") orderId: Int): Call<List<ChatMessageResponse>>

    /**
     * Sends the text for the order; the reply body is read as a Boolean.
     */
    @FormUrlEncoded
    @POST("chat/send_chat_message")
    fun sendChatMessage(@Field("order_id") orderId: Int, @Field("text") text: String): Call<Boolean>

    /** ids is the list's text form, e.g. "[4, 7]". */
    @FormUrlEncoded
    @POST("chat/set_chat_message_is_read")
    fun setChatMessageIsRead(@Field("order_id") orderId: Int, @Field("ids") ids: String): Call<Boolean>
}
