package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import telsanix.global_sev.R

class BonusHistoryAdapter(val date: om2, val items: List<BonusHistoryEntry>) : q12(
    s12(
        s12.b(null).apply {
            b = R.layout.recycler_view_bonus_history_item_header
            a = R.layout.recycler_view_bonus_history_item
        },
        null
    )
) {

    override fun a() = items.size

    // A null view fails here with a NullPointerException.
    override fun b(view: View?): RecyclerView.ViewHolder = HeaderViewHolder(view!!)

    override fun c(view: View?): RecyclerView.ViewHolder = ItemViewHolder(view!!)

    override fun e(holder: RecyclerView.ViewHolder?) {
        // Holders reaching here are expected to come from b(). Any other type fails this cast.
        holder as HeaderViewHolder

        val now = pm2.R(km2.b().a(), vm2.y())
        // The year is shown only for dates outside the current year
        val pattern =
            if (now.g.g == date.g) "dd MMMM"
            else "dd MMMM yyyy"

        holder.dateView.text =
            kn2.b(pattern).a(date)
    }

    override fun f(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as ItemViewHolder
        val context = holder.context
        holder.descriptionView.text = items[position].description
        // Zero falls to the red branch without a sign. For example, 50 shows "+50" in green, -20
        // shows "-20" in red, and 0 shows "0" in red.
        if (items[position].amount > 0) {
            holder.amountView.text = concatWith("+", items[position].amount.toString())
            holder.amountView.setTextColor(x9.b(context, R.color.colorGreen))
        } else {
            holder.amountView.text = items[position].amount.toString()
            holder.amountView.setTextColor(x9.b(context, R.color.colorRed))
        }
    }
}
