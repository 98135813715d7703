/*
 * Fetches bonus data through an authorized BonusApi client and turns the raw API models into
 * domain values. Each call builds its own API client and unwraps the response. HTTP failures are
 * rethrown as whatever toRequestException produces, while other exceptions pass through unchanged.
 * Missing numeric text and missing lists are replaced with empty values before conversion. History
 * items are grouped into per-day buckets by groupBonusesByDate before they are returned.
 */
package unnamed

import java.util.Collections
import java.util.TreeMap
import retrofit2.HttpException
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.jdk8.Jdk8Methods
import unnamed.ResourcesManager.Companion.toDoubleOr
import unnamed.ResourcesManager.Companion.toDoubleOrZero

class BonusesClient : BonusesClientApi {
    /**
     * The total and the grouped items come from one response, so a failed request yields neither.
     */
    override suspend fun getBonusHistory(): BonusHistory {
        try {
            val api = ApiClientFactory.create(BonusApi::class.java, ApiClientFactory.AuthType.Authorized)
            val result = api.getBonusHistory().unwrap()
            return BonusHistory(
                total = (result.total ?: "").toDoubleOrZero(),
                items = (result.items ?: emptyList()).groupBonusesByDate()
            )
        } catch (ex: HttpException) {
            throw ex.toRequestException()
        }
    }

    override suspend fun getBonusesInfo(): BonusesInfo {
        try {
            val api = ApiClientFactory.create(BonusApi::class.java, ApiClientFactory.AuthType.Authorized)
            val result = api.getBonuses().unwrap()
            // Balance, hold and available are converted independently, so one missing field does
            // not affect the others.
            return BonusesInfo(
                balance = (result.balance ?: "").toDoubleOr(0.0),
                hold = (result.hold ?: "").toDoubleOr(0.0),
                available = (result.available ?: "").toDoubleOr(0.0)
            )
        } catch (ex: HttpException) {
            throw ex.toRequestException()
        }
    }

    // Groups complete items by the day part of their date, newest day first; unparsable dates are skipped
    fun List<BonusHistoryItemApiModel>.groupBonusesByDate(): List<Pair<LocalDate, List<BonusItem>>> {
        // Reverse ordering keeps keys newest-first, so iteration and toList return the latest day
        // at the head.
        val sortedItems = TreeMap<LocalDate, MutableList<BonusItem>>(Collections.reverseOrder())
        val whitespace = Regex("\\s")
        for (item in this) {
            // Items lacking a date, commission or movement are dropped silently instead of failing
            // the whole history.
            val date = item.date ?: continue
            val commission = item.commission ?: continue
            val movement = item.movement ?: continue
            // Only the text before the first whitespace is parsed, so a value like "yyyy-MM-dd
            // HH:mm" keeps just its day part.
            val dayText = date.split(whitespace)[0]
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val day: LocalDate? = try {
                Jdk8Methods.requireNonNull(formatter, "formatter")
                // Any parse failure becomes null, which skips that item at the check below.
                formatter.parse(dayText, LocalDate.FROM)
            } catch (e: Exception) {
                null
            }
            if (day != null) {
                // The first item of a day creates its list; later items for the same day are
                // appended, keeping their input order within the day.
                if (!sortedItems.containsKey(day)) {
                    val dayItems = ArrayList<BonusItem>()
                    dayItems.add(BonusItem(commission, movement))
                    sortedItems[day] = dayItems
                    continue
                }
                sortedItems[day]?.add(BonusItem(commission, movement))
            }
        }

        // Each pair is one day with its items, in the map's descending day order.
        return sortedItems.toList()
    }

    /**
     * The arguments go to sendBonus unchanged, and the unwrapped body is returned untyped as Any.
     */
    override suspend fun transferBonuses(text: String, amount: Double, comment: String): Any {
        try {
            val api = ApiClientFactory.create(BonusApi::class.java, ApiClientFactory.AuthType.Authorized)
            return api.sendBonus(text, amount, comment).unwrap()
        } catch (ex: HttpException) {
            throw ex.toRequestException()
        }
    }

    companion object {
        /** A client for one call (BonusesServiceImpl's transfer). */
        fun create() = BonusesClient()
    }
}
