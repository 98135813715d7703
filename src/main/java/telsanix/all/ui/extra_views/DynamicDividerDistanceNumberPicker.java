/*
 * Keeps a NumberPicker's divider spacing and its own width matched to the widest value it can
 * show. The min, max and formatter setters each call the superclass first and then
 * updateDividerLayout. That method measures the longest of the raw and formatted min/max strings,
 * counting commas and periods twice, and turns that length and the text size into a divider
 * distance and a view width.
 */
package telsanix.all.ui.extra_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import com.lany.numberpicker.NumberPicker;
import unnamed.ResourcesManager;

/**
 * The number of pixels between dividers depends on the maximum number of characters that can be displayed,
 * where the separators of thousands (`,` or `.`) are counted twice.
 */
public final class DynamicDividerDistanceNumberPicker extends NumberPicker {

    public DynamicDividerDistanceNumberPicker(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Returns the largest effective length. For example, formatter output "1,000" is 5 characters
     * plus 1 separator, giving 6, which beats the raw "1000" at 4. The two raw strings are never
     * null, so the list is never empty.
     */
    private int getMostStrValueLength() {
        // The formatted entries are null when no formatter is set and are dropped by the loop
        // below.
        final String[] stringsToConsider = {
                String.valueOf(getMaxValue()),
                String.valueOf(getMinValue()),
                getFormatter() != null ? getFormatter().format(getMinValue()) : null,
                getFormatter() != null ? getFormatter().format(getMaxValue()) : null
        };
        final ArrayList<String> presentStrings = new ArrayList<>();
        for (final String candidate : stringsToConsider) {
            if (candidate != null) {
                presentStrings.add(candidate);
            }
        }
        final Collection<Integer> lengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presentStrings, 10));
        for (final String candidate : presentStrings) {
            final StringBuilder separators = new StringBuilder();
            for (int index = 0; index < candidate.length(); index++) {
                final char character = candidate.charAt(index);
                if (character == ',' || character == '.') {
                    separators.append(character);
                }
            }
            lengths.add(candidate.length() + separators.length());
        }
        final Integer longest = (Integer) CollectionsKt.maxOrNull(lengths);
        return longest != null ? longest.intValue() : 0;
    }

    @Override
    public void setFormatter(final NumberPicker.Formatter formatter) {
        // Super runs first so the recalculation reads the new formatter or bound.
        super.setFormatter(formatter);
        this.updateDividerLayout();
    }

    @Override
    public void setMaxValue(final int value) {
        super.setMaxValue(value);
        this.updateDividerLayout();
    }

    @Override
    public void setMinValue(final int value) {
        super.setMinValue(value);
        this.updateDividerLayout();
    }

    public final void updateDividerLayout() {
        final int mostStrValueLength = this.getMostStrValueLength();
        // Grows with both the text size, converted from px to sp, and the length as (sp + length)
        // * length. For example, 16 sp and length 4 gives (16 + 4) * 4 = 80 before pxToDp.
        final float dividerDistance = ResourcesManager.pxToDp((ResourcesManager.pxToSp(this.getTextSize()) + mostStrValueLength) * mostStrValueLength);
        this.setDividerDistance((int)dividerDistance);
        // Sized to three divider spans plus 8, converted from dp to px.
        final int width = (int)ResourcesManager.dpToPx(3 * dividerDistance + 8);
        final ViewGroup.LayoutParams params = this.getLayoutParams();
        // Without layout params, only the divider distance is updated and the width is left alone.
        if (params != null) ResourcesManager.applyLayoutParams(this, width, params.height);
    }
}
