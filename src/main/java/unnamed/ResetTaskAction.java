/*
 * A no-argument Kotlin function object that, when invoked, calls dismissBottomSheet(true) on the
 * fragment it was built with and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetTaskAction extends Lambda implements Function0 {
    public final OrderRatingCommentFragment target;

    public ResetTaskAction(OrderRatingCommentFragment target) {
        // Arity 0 matches Function0.
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.dismissBottomSheet(true);
        return Unit.INSTANCE;
    }
}
