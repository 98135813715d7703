/*
 * Declares Retrofit coroutine endpoints: two bodiless POSTs fetch bonuses and bonus history, and a
 * form-encoded POST sends a bonus amount with a phone number and sign field.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BonusApi {

  @POST("order/get/bonuses")
  Object getBonuses(Continuation<? super ApiResponse<BonusesApiModel>> continuation);

  @POST("order/get/bonus_history")
  Object getBonusHistory(Continuation<? super ApiResponse<BonusHistoryApiModel>> continuation);

  @FormUrlEncoded
  @POST("order/send/bonus")
  Object sendBonus(
          @Field("phone_number") String tel,
          @Field("bonus") double bonus,
          @Field("sign") String sign,
          Continuation<? super ApiResponse<Object>> continuation
  );
}
