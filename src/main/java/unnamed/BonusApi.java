package unnamed;

public interface BonusApi {

  @mq2("order/get/bonuses")
  Object getBonuses(h72<? super ApiResponse<BonusesApiModel>> continuation);

  @mq2("order/get/bonus_history")
  Object getBonusHistory(h72<? super ApiResponse<BonusHistoryApiModel>> continuation);

  /**
   * The phone number, bonus amount and sign are sent under these keys, with the bonus as a double.
   */
  @cq2
  @mq2("order/send/bonus")
  Object sendBonus(
          @aq2("phone_number") String tel,
          @aq2("bonus") double bonus,
          @aq2("sign") String sign,
          h72<? super ApiResponse<Object>> continuation
  );
}
