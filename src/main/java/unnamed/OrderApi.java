/*
 * Retrofit interface for order endpoints. Each method is a POST whose trailing Continuation makes
 * it a suspend call that completes with an ApiResponse of the stated type. All methods except
 * getCurrentOrders send their arguments as URL-encoded form fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface OrderApi {
    @FormUrlEncoded
    @POST(value = "order/get/new_driver")
    Object requestNewDriver(@Field(value = "order_id")
                             int orderId,
                             Continuation<? super ApiResponse<Integer>> $completion);

    @FormUrlEncoded
    @POST(value = "order/cancel")
    Object cancelOrder(@Field(value = "order_id")
                       int orderId,
                       @Field(value = "reason")
                                    String reason,
                       Continuation<? super ApiResponse<Boolean>> $completion);

    @FormUrlEncoded
    @POST(value = "order/set/add_price")
    Object setAddPrice(@Field(value = "order_id")
                       int orderId,
                       @Field(value = "add_price")
                       double addPrice,
                       Continuation<? super ApiResponse<Boolean>> $completion);

    @FormUrlEncoded
    @POST(value = "order/get/taximeter")
    Object getTaximeter(@Field(value = "order_id")
                        int orderId,
                        Continuation<? super ApiResponse<Boolean>> $completion);

    @POST(value = "order/get/current")
    Object getCurrentOrders(Continuation<? super ApiResponse<List<OrderApiModel>>> $completion);

    @FormUrlEncoded
    @POST(value = "order/create")
    Object createOrder(@Field(value = "json")
                       String json,
                       Continuation<? super ApiResponse<OrderCreateResult>> $completion);

    @FormUrlEncoded
    @POST(value = "order/set/bonus")
    Object setBonus(@Field(value = "order_id")
                    int orderId,
                    @Field(value = "bonus")
                    double bonus,
                    Continuation<? super ApiResponse<Boolean>> $completion);
}
