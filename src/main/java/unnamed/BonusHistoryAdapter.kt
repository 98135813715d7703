/*
 * Builds one dated section of a sectioned bonus history list: a header row showing the day, then
 * one row per entry with its description and signed amount. The section library inflates the two
 * layouts named in the parameters and gets holders from the two factory methods. It then calls the
 * bind methods, which cast those holders back to the nested types.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import telsanix.global_sev.R

class BonusHistoryAdapter(val date: LocalDate, val items: List<BonusHistoryEntry>) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.recycler_view_bonus_history_item_header)
        .itemResourceId(R.layout.recycler_view_bonus_history_item)
        .build()
) {

    override fun getContentItemsTotal() = items.size

    /**
     * The library is expected to pass an inflated view; a null view throws at the not-null
     * assertion.
     */
    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder = HeaderViewHolder(view!!)

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder = ItemViewHolder(view!!)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        holder as HeaderViewHolder

        // The current UTC instant is converted to the device zone, so the year compared below is
        // the local year.
        val now = LocalDateTime.ofInstant(Clock.systemUTC().instant(), ZoneId.systemDefault())
        // The year is shown only for dates outside the current year
        val pattern =
            if (now.toLocalDate().year == date.year) "dd MMMM"
            else "dd MMMM yyyy"

        // With pattern "dd MMMM", the fifth of March formats as "05 March", with month names from
        // the default locale.
        holder.dateView.text =
            DateTimeFormatter.ofPattern(pattern).format(date)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as ItemViewHolder
        val context = holder.context
        holder.descriptionView.text = items[position].description
        // Only strictly positive amounts get a "+" and green; zero and negatives are red and keep
        // their own sign, so 50 shows "+50", -20 shows "-20" and 0 shows "0".
        if (items[position].amount > 0) {
            holder.amountView.text = "+" + items[position].amount.toString()
            holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
        } else {
            holder.amountView.text = items[position].amount.toString()
            holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
        }
    }

    /** The day's header row: the date. */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateView: TextView = view.findViewById(R.id.bonus_history_item_header_date)
    }

    /** A movement's row: what it was for and the amount. */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Read from the row view on each access and used to look up the amount colors.
         */
        val context: Context
            get() = itemView.context

        val descriptionView: TextView = view.findViewById(R.id.bonus_history_item_description)

        val amountView: TextView = view.findViewById(R.id.bonus_history_item_amount)
    }
}
