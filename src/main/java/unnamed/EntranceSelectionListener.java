/*
 * Hands a tapped list entrance to the entrance screen's view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tapped entrance of the list becomes the chosen one. */
public final class EntranceSelectionListener implements Function1<Entrance, Unit> {
    public final EntranceFragment fragment;

    public EntranceSelectionListener(EntranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Entrance entrance) {
        // postValue can be called off the main thread; if several posts arrive before delivery,
        // observers get only the last one.
        EntranceFragment.getViewModel(fragment).selectedEntrance.postValue(entrance);
        return Unit.INSTANCE;
    }
}
