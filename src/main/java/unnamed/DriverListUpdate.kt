package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * A change of one driver list: the diff to apply to what is shown, which list (Accepted is the
 * favourite list, Rejected the black list) and whether it is empty now.
 */
data class DriverListUpdate(
    @JvmField val diff: DiffUtil.DiffResult,
    @JvmField val result: StatusSource.ActionResult,
    @JvmField val empty: Boolean
)
