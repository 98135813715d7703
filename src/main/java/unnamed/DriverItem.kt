package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/** A driver of the user's favourite or black list (drivers/fetch_*_list). */
data class DriverItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("car") val car: String?,
    @SerializedName("bort") val bort: String?,
    /** A hidden driver is not shown in the lists. */
    @SerializedName("is_hidden") val isHidden: Boolean = false
)

/** The driver management code names the list item Driver. */
typealias Driver = DriverItem

/**
 * The driver lists' diff (ItemDiffCallback compares chat messages): drivers are the same when
 * their ids match, and their contents never count as changed.
 */
fun ItemDiffCallback(oldItems: List<Driver>, newItems: List<Driver>): DiffUtil.Callback =
    object : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldPos: Int, newPos: Int) = oldItems[oldPos].id == newItems[newPos].id
        override fun areContentsTheSame(oldPos: Int, newPos: Int) = true
    }
