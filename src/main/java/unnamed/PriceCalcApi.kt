package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PriceCalcApi {
    /** The order goes as one serialized string in the json field, as order/create takes it. */
    @FormUrlEncoded
    @POST("price/fetch_price")
    suspend fun fetchPrice(@Field("json") json: String): ApiResponse<PriceResult>
}
