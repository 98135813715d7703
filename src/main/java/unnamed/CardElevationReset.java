/*
 * A no-argument Kotlin lambda whose id picks its action. Ids 0 and 1 both set the target
 * CardHost's card elevation to zero and return Unit; any other id reaches `throw null`, which
 * raises NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardElevationReset extends Lambda implements Function0 {
    public final Object target;

    public final int id;

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            ((CardHost) this.target).cardView.setCardElevation(0.0f);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((CardHost) this.target).cardView.setCardElevation(0.0f);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }

    public CardElevationReset(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }
}
