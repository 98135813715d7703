/*
 * Wraps a payments client and turns its raw payment-method response into PaymentMethodsData. The
 * fetched result is memoized in cachedPayments until clearCache drops it, so only the first fetch
 * after a clear sends a request. The remaining calls forward directly to one client method each.
 * Each call uses a client built by createService.
 */
package unnamed

import java.util.Locale

class PaymentsServiceImpl : PaymentsService {
    private var cachedPayments: PaymentMethodsData? = null

    override suspend fun clearCache() {
        cachedPayments = null
    }

    override suspend fun checkLimit(firmGuid: String, serviceId: Int) =
        createService().run { sendBeelinePass(firmGuid, serviceId) }

    override suspend fun isSupported(token: String) = createService().run { removeCreditCard(token) }

    override suspend fun fetchRegion() = createService().run { fetchNewCreditCardAddLink() }

    override suspend fun fetchAvailablePayments(): PaymentMethodsData {
        // Nothing checks the cached value's age; only clearCache forces a new request.
        cachedPayments?.let { return it }

        val response = createService().run { fetchPaymentMethods() }

        // Unknown strings are dropped, so ["cash", "bonuses", "x"] yields only CashMethod; bonuses
        // is reported through hasBonuses instead.
        val methods = response.methods.orEmpty().mapNotNull { method ->
            when (method) {
                "cash" -> PaymentMethod.CashMethod
                "cashless" -> PaymentMethod.CashlessMethod
                "beeline.kg" -> PaymentMethod.BeelineMethod
                "pin_code" -> PaymentMethod.PinCodeMethod(null)
                "google_pay" -> PaymentMethod.GooglePayMethod()
                else -> null
            }
        }

        // Without a data block the card list is empty and adding cards is reported as unavailable.
        // Card types are lowercased before matching, so "VISA" maps to VISA and a null type to
        // UNKNOWN.
        val creditCard = response.data?.let { data ->
            val cardsAddAvailable = ResourcesManager.isTrue(data.isCardAddAvailable)
            // cards without a token are skipped, the index counts only the remaining cards
            val items = data.items
                ?.filter { card -> card.token != null }
                ?.mapIndexed { index, card ->
                    PaymentMethod.Payment(
                        type = (card.cardType ?: "").lowercase(Locale.ROOT).let { paymentName ->
                            when (paymentName) {
                                "visa" -> PaymentMethod.Payment.CardType.VISA
                                "mastercard", "master_card" -> PaymentMethod.Payment.CardType.MASTER_CARD
                                "mir" -> PaymentMethod.Payment.CardType.MIR
                                "maestro" -> PaymentMethod.Payment.CardType.MAESTRO
                                else -> PaymentMethod.Payment.CardType.UNKNOWN
                            }
                        },
                        number = card.maskedNumber.orEmpty(),
                        token = card.token.orEmpty(),
                        isActive = card.status == "active",
                        index = index
                    )
                } ?: emptyList()
            Pair(items, cardsAddAvailable)
        } ?: Pair(emptyList<PaymentMethod.Payment>(), false)

        // Checked against the raw list, since the mapping above drops "bonuses".
        val hasBonuses = "bonuses" in response.methods.orEmpty()

        return PaymentMethodsData(
            methods,
            creditCard.first,
            hasBonuses,
            creditCard.second
        ).also {
            // Stored before returning so later calls reuse it without a request.
            cachedPayments = it
        }
    }


    override suspend fun isAvailable(email: String): Boolean {
        return createService().run { checkPaymentPinCode(email) }
    }

    /**
     * Each call builds a new PaymentsClientImpl instance.
     */
    fun createService(): PaymentsClient {
        return PaymentsClientImpl()
    }

}
