/*
 * A no-argument function that, when invoked, retries the item at its stored index through the
 * controller from ItemListScreen.getState for the holder's parent, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAtIndexAction extends Lambda implements Function0 {
    public final IndexedItemHolder owner;
    public final int index;


    @Override
    public Object invoke() {
        ItemListScreen.getState(this.owner.parent.this$0).controller.retry(this.index);
        return Unit.INSTANCE;
    }

    public RetryAtIndexAction(IndexedItemHolder owner, int index) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
        this.index = index;
    }

}
