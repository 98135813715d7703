/*
 * Retrofit suspend endpoints: one POST fetches reasons as a map from string to string lists, and
 * the other posts an order's stars and comment.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface RatingApi {
    @POST("order/get/rating_reason")
    Object getRatingReasons(Continuation<? super ApiResponse<Map<String, List<String>>>> continuation);

    @FormUrlEncoded
    @POST("history/rating")
    Object submitRating(@Field("order_id") int orderId, @Field("stars") int stars, @Field("comment") String comment, Continuation<? super ApiResponse<String>> continuation);
}
