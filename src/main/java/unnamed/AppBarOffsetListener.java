/*
 * Turns an AppBarLayout's vertical offset into a fraction for a callback, either how far the bar
 * is expanded or how far it is collapsed. attachTo registers the offset listener. Each offset
 * change first stores the layout's current total scroll range and then computes the fraction from
 * it.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppBarOffsetListener {
    public int totalScrollRange;
    public final OffsetDataType dataType;
    public final Function1<Float, Unit> offsetPercentCallback;

    public static enum OffsetDataType {
        COLLAPSED_PERCENT,
        EXPANDED_PERCENT;
    }

    public AppBarOffsetListener(Function1<? super Float, Unit> function1, OffsetDataType offsetDataType) {
        this.offsetPercentCallback = (Function1<Float, Unit>) function1;
        this.dataType = offsetDataType;
    }

    public final void attachTo(final AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                AppBarOffsetListener listener = AppBarOffsetListener.this;
                listener.totalScrollRange = appBarLayout.getTotalScrollRange();
                Function1<Float, Unit> callback = listener.offsetPercentCallback;
                // The offset runs from 0 when fully expanded to minus the scroll range when fully
                // collapsed. With range 200 and offset -50, EXPANDED gives 150/200 = 0.75 and
                // COLLAPSED gives |1 - 0.75| = 0.25. A zero range makes 0/0, so the callback
                // receives NaN.
                int i2 = listener.dataType.ordinal();
                float f;
                if (i2 != 0) {
                    if (i2 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int range = listener.totalScrollRange;
                    f = ((float) (i + range)) / range;
                } else {
                    int range = listener.totalScrollRange;
                    f = Math.abs(1 - ((float) (i + range)) / range);
                }
                callback.invoke(Float.valueOf(f));
            }
        });
    }

    // Bit 2 of the mask selects the default data type
    public AppBarOffsetListener(Function1 function1, OffsetDataType offsetDataType, int i) {
        this(function1, (i & 2) != 0 ? OffsetDataType.COLLAPSED_PERCENT : offsetDataType);
    }
}
