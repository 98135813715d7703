package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import telsanix.all.ui.extra_views.chip_row.FirstPositionFixedChipRow;

/** The row's scroll position moves the fixed first chip in or out of the way. */
public final class ChipScrollListener implements Function1<Integer, Unit> {
    public final FirstPositionFixedChipRow row;

    public ChipScrollListener(FirstPositionFixedChipRow row) {
        this.row = row;
    }

    @Override
    public Unit invoke(Integer scrollX) {
        FirstPositionFixedChipRow.animateChipRow(row, scrollX);
        return Unit.INSTANCE;
    }
}
