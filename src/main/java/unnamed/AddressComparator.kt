/*
 * Sorts search-service settings by ascending priority, so lower values come first.
 */
package unnamed

import unnamed.SettingsApiModel.InitServiceSearchOrder

object AddressComparator : Comparator<InitServiceSearchOrder> {
    override fun compare(o1: InitServiceSearchOrder, o2: InitServiceSearchOrder): Int {
        return o1.priority.compareTo(o2.priority)
    }
}
