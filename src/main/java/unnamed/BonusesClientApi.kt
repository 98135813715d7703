package unnamed

/** Bonus balance, history and transfer (BonusesClient). */
interface BonusesClientApi {
    suspend fun getBonusHistory(): BonusHistory

    suspend fun getBonusesInfo(): BonusesInfo

    suspend fun transferBonuses(text: String, amount: Double, comment: String): Any
}
