package unnamed

import android.view.View

/**
 * What PriceAnimationListener animates: a price sheet's fragment, whose icon and overlay fade (id 0)
 * and whose container shrinks (id 1). Nothing in the app builds one yet; the types are what the
 * listener reads.
 */
class PriceSheetController(val fragment: Sheet) {

    /** The sheet; its views are there while it shows. */
    interface Sheet {
        val sheetViews: SheetViews?
    }

    class SheetViews(val icon: View?, val overlay: View?, val container: View?)
}
