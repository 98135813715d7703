/*
 * DiffUtil callbacks for the three chooser steps. Country and town rows compare only the name they
 * show, while firm rows use both ids for identity and the whole model for contents.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/** The service chooser's lists diffed by what each step shows: countries by name. */
class CountryDiffCallback(private val oldItems: List<FirmApiModel>, private val newItems: List<FirmApiModel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].country == newItems[newItemPosition].country

    /**
     * A country row shows nothing but its name, so a matching name also means unchanged content.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)
}

/** Towns by name. */
class TownDiffCallback(private val oldItems: List<FirmApiModel>, private val newItems: List<FirmApiModel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].city == newItems[newItemPosition].city

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)
}

/** Firms by firm and service id, their contents by every field. */
class FirmDiffCallback(private val oldItems: List<FirmApiModel>, private val newItems: List<FirmApiModel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Both ids must match. One firm with two services, such as firm 5 with services 1 and 2, gives
     * two separate rows.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old.firmId == new.firmId && old.serviceId == new.serviceId
    }

    /**
     * This relies on FirmApiModel.equals. When it reports a difference between firms with the same
     * ids, the row is rebound in place rather than removed and inserted again.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
