package unnamed

import org.threeten.bp.LocalDate

/**
 * The client's bonus history (BonusesClient.getBonusHistory): the total and the movements grouped
 * by day, newest day first.
 */
data class BonusHistory(
    val total: Double,
    val items: List<Pair<LocalDate, List<BonusItem>>>
)

/**
 * One bonus movement of a day: what it was for (the server's commission text) and the amount
 * (positive when bonuses came in). The history screen's rows read it as BonusHistoryEntry.
 */
data class BonusItem(val description: String, val amount: Double)
