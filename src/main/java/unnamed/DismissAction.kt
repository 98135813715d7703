package unnamed

/**
 * Closes a bottom sheet when run (posted by the driver comment dialog's confirm button after the
 * keyboard is hidden).
 */
class DismissAction(private val sheet: BaseBottomSheetFragment) : () -> Unit {
    override fun invoke() {
        sheet.dismissBottomSheet()
    }
}
