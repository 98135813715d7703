package unnamed

/** The client's bonus account (bonus/get_bonuses, read by BonusesClient.getBonusesInfo). */
data class BonusesInfo(
    @JvmField val balance: Double,
    @JvmField val hold: Double,
    @JvmField val available: Double
)
