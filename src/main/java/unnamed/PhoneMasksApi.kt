package unnamed

import retrofit2.Call
import retrofit2.http.POST

/** A plain Call: PhoneMasksClientImpl awaits it. The answer is the bare list. */
interface PhoneMasksApi {
    @POST("phone/fetch_phone_masks")
    fun fetchPhoneMasks(): Call<List<PhoneMask>>
}
