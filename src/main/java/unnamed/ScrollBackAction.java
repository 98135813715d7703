/*
 * Zero-argument Kotlin function that moves the recycler view held by a ScrollToPositionAction one
 * pixel to the left.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final ScrollToPositionAction action;

    @Override
    public final Unit invoke() {
        this.action.recyclerView.scrollBy(-1, 0);
        return Unit.INSTANCE;
    }

    public ScrollBackAction(ScrollToPositionAction scrollToPositionAction) {
        // An arity of 0 matches the Function0 interface.
        super(0);
        this.action = scrollToPositionAction;
    }
}
