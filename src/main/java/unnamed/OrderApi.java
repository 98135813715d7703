package unnamed;

import java.util.List;

/**
 * Every method suspends, and its result arrives through the Continuation as an ApiResponse.
 * Form-encoded methods send each annotated parameter under the given form field name.
 */
public interface OrderApi {
    @FormEncoded
    @Endpoint(value = "order/get/new_driver")
    Object requestNewDriver(@FormField(value = "order_id")
                             int orderId,
                             Continuation<? super ApiResponse<Integer>> $completion);

    @FormEncoded
    @Endpoint(value = "order/cancel")
    Object cancelOrder(@FormField(value = "order_id")
                       int orderId,
                       @FormField(value = "reason")
                                    String reason,
                       Continuation<? super ApiResponse<Boolean>> $completion);

    /**
     * The extra price is sent as a double. No range or sign is checked on this side.
     */
    @FormEncoded
    @Endpoint(value = "order/set/add_price")
    Object setAddPrice(@FormField(value = "order_id")
                       int orderId,
                       @FormField(value = "add_price")
                       double addPrice,
                       Continuation<? super ApiResponse<Boolean>> $completion);

    @FormEncoded
    @Endpoint(value = "order/get/taximeter")
    Object getTaximeter(@FormField(value = "order_id")
                        int orderId,
                        Continuation<? super ApiResponse<Boolean>> $completion);

    /**
     * This call takes no parameters, so it is not form-encoded.
     */
    @Endpoint(value = "order/get/current")
    Object getCurrentOrders(Continuation<? super ApiResponse<List<OrderApiModel>>> $completion);

    /**
     * The whole order goes as one serialized string in the json field, not as separate fields.
     */
    @FormEncoded
    @Endpoint(value = "order/create")
    Object createOrder(@FormField(value = "json")
                       String json,
                       Continuation<? super ApiResponse<OrderCreateResult>> $completion);

    @FormEncoded
    @Endpoint(value = "order/set/bonus")
    Object setBonus(@FormField(value = "order_id")
                    int orderId,
                    @FormField(value = "bonus")
                    double bonus,
                    Continuation<? super ApiResponse<Boolean>> $completion);
}
