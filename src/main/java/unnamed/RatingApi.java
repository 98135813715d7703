package unnamed;

import java.util.List;
import java.util.Map;

public interface RatingApi {
    @Endpoint("order/get/rating_reason")
    Object getRatingReasons(SuspendCallback<? super ApiResponse<Map<String, List<String>>>> continuation);

    /**
     * Sent form-encoded. stars and comment are posted as given, with no range check here.
     */
    @FormEncoded
    @Endpoint("history/rating")
    Object submitRating(@FormField("order_id") int orderId, @FormField("stars") int stars, @FormField("comment") String comment, SuspendCallback<? super ApiResponse<String>> continuation);
}
