package unnamed

import org.threeten.bp.LocalDateTime

/**
 * The order being put together (points, wishes, payment), as the Kotlin code names it: it is
 * CurrentOrderData, whose equality (bonus, whether a pre-order date is set, options, car class
 * info, points) the price cache goes by.
 */
typealias OrderData = CurrentOrderData

/** The price calculation result, as the Kotlin code names it. */
typealias PriceResult = PriceCalcData

/** A copy with the named values changed, as a Kotlin data class copies. */
fun CurrentOrderData.copy(
    points: List<AddressPoint> = this.points,
    anotherPersonPhone: String = this.anotherPersonPhone,
    driverComment: String = this.driverComment,
    datePreOrder: LocalDateTime? = this.datePreOrder,
    options: List<Int> = this.options,
    additionalPrice: Double = this.additionalPrice,
    bonus: Double = this.bonus,
    cardToken: String = this.cardToken,
    selectedPaymentMethodType: String = this.selectedPaymentMethodType,
    cashless: Boolean = this.cashless,
    pinCode: String = this.pinCode,
    carClassAddInfo: List<CurrentOrderData.CarClassAddInfo>? = this.carClassAddInfo,
    routeAdditionalPrice: Double = this.routeAdditionalPrice
): CurrentOrderData {
    val copy = CurrentOrderData(
        points, anotherPersonPhone, driverComment, datePreOrder, options, additionalPrice, bonus,
        cardToken, selectedPaymentMethodType, cashless, pinCode, carClassAddInfo
    )
    copy.routeAdditionalPrice = routeAdditionalPrice
    return copy
}
