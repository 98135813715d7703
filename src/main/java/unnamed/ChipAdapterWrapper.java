/*
 * Adapts a FirstPositionFixedChipRow.ChipRowAdapter to ChipScrollView's chip adapter: the count
 * comes straight from the row adapter, and bindChip asks each of its four optional providers about
 * the chip's position. A missing provider clears the text, icon or click listener, so a chip bound
 * again keeps nothing from its last position; a missing width leaves the chip's size as it was.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import telsanix.all.ui.extra_views.chip_row.FirstPositionFixedChipRow;

/**
 * The scrolling chips of a FirstPositionFixedChipRow: each chip takes its text, icon and width from
 * the row's adapter, and a tap runs the adapter's action for that chip.
 */
public final class ChipAdapterWrapper extends ChipScrollView.ChipAdapter {
    public final FirstPositionFixedChipRow.ChipRowAdapter adapter;

    public ChipAdapterWrapper(FirstPositionFixedChipRow.ChipRowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void bindChip(Chip chip, int position) {
        Function1<Integer, CharSequence> text = adapter.getTextProvider();
        chip.setText(text != null ? text.invoke(position) : null);
        Function1<Integer, Drawable> icon = adapter.getIconProvider();
        chip.setChipIcon(icon != null ? icon.invoke(position) : null);
        Function1<Integer, Integer> width = adapter.getWidthProvider();
        Integer chipWidth = width != null ? width.invoke(position) : null;
        if (chipWidth != null) {
            ViewGroup.LayoutParams params = chip.getLayoutParams();
            // Without layout params yet the width can only be set as a minimum, so the chip may
            // still grow wider than it.
            if (params != null) {
                params.width = chipWidth;
                chip.setLayoutParams(params);
            } else {
                chip.setMinWidth(chipWidth);
            }
        }
        Function1<Integer, Unit> action = adapter.getClickAction();
        chip.setOnClickListener(action != null ? view -> action.invoke(position) : null);
    }
}
