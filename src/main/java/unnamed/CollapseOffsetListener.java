/*
 * Maps an app bar offset fraction to the previous-step button's max width. Over the first range
 * the button keeps its full width, and over the second it narrows linearly by widthDelta. A value
 * in neither range leaves the width as it is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CollapseOffsetListener extends Lambda implements Function1 {
    public final ClosedFloatingPointRange $firstRange;
    public final ButtonMaxWidthSetter $setter;
    public final int $maxWidth;
    public final ClosedFloatingPointRange $secondRange;
    public final int $widthDelta;

    public CollapseOffsetListener(ClosedFloatingPointRange firstRange, ButtonMaxWidthSetter buttonMaxWidthSetter, int i, ClosedFloatingPointRange secondRange, int i2) {
        super(1);
        this.$firstRange = firstRange;
        this.$setter = buttonMaxWidthSetter;
        this.$maxWidth = i;
        this.$secondRange = secondRange;
        this.$widthDelta = i2;
    }

    @Override
    public Object invoke(Object o) {
        float floatValue = ((Number) o).floatValue();
        // 0.5 lies in both ranges, but the first is tested first, so 0.5 gives the full width. The
        // formula uses fixed 0.5 values rather than the bounds of secondRange. Example with
        // maxWidth 360 and widthDelta 100: 0.75 gives 360 - 100 * 0.5 = 310, and 1.0 gives 260.
        if (this.$firstRange.contains(floatValue)) {
            this.$setter.setButtonMaxWidth(this.$maxWidth);
        } else if (this.$secondRange.contains(floatValue)) {
            ButtonMaxWidthSetter buttonMaxWidthSetter = this.$setter;
            int i = this.$maxWidth;
            // shrink the button linearly over the second half of the collapse
            buttonMaxWidthSetter.setButtonMaxWidth((int) (((float) i) - (((float) this.$widthDelta) * ((floatValue - 0.5f) / 0.5f))));
        }
        return Unit.INSTANCE;
    }
}
