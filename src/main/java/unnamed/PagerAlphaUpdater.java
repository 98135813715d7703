/*
 * Function object that sets the alpha of the expanded tariff pager indicator from a float progress
 * value. The boxed entry point unwraps the Number and returns Unit.
 */
package unnamed;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import telsanix.global_sev.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagerAlphaUpdater extends Lambda implements Function1 {
    public final TariffsPagerCallback pagerCallback;

    public PagerAlphaUpdater(TariffsPagerCallback pagerCallback) {
        super(1);
        this.pagerCallback = pagerCallback;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float f) {
        ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) this.pagerCallback.fragment.findCachedViewById(R.id.expanded_tariff_pager_indicator);
        // When the lookup finds no view, nothing changes.
        if (scrollingPagerIndicator != null) {
            int i = 1;
            // Alpha is 1 - (1 - f) * 2. So f 1.0 gives 1, f 0.75 gives 0.5, and f 0.5 gives 0.
            scrollingPagerIndicator.setAlpha(((float) i) - ((((float) i) - f) * ((float) 2)));
        }
    }
}
