/*
 * Holds 18 attribute resource ids from R.attr in one public array, sorted in plain character
 * order.
 */
package unnamed;

import telsanix.global_sev.R;

public final class AttributeIds {
    /**
     * Code that indexes this array depends on each entry's position; inserting or reordering
     * entries shifts every later index, so simpleTint, now at index 15, would move.
     */
    public static final int[] ATTRIBUTE_IDS = {
            R.attr.simpleHeight,
            R.attr.simpleSpaceTypes,
            R.attr.simpleTextAllCaps,
            R.attr.simpleTextColor,
            R.attr.simpleTextMaxWidth,
            R.attr.simpleTextMinWidth,
            R.attr.simpleTextPadding,
            R.attr.simpleTextSize,
            R.attr.simpleTextViewBold,
            R.attr.simpleTextViewMarginType,
            R.attr.simpleTextViewMargins,
            R.attr.simpleTextViewPadding,
            R.attr.simpleTextViewPaddingType,
            R.attr.simpleTextViewTextType,
            R.attr.simpleTextViewTextTypeface,
            R.attr.simpleTint,
            R.attr.simpleWidth,
            R.attr.sizesType
    };
}
