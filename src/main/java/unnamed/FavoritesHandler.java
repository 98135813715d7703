package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Whether the user has favourite addresses yet. The custom address screen keeps the state observed
 * (so the favourites stay loaded while it is open) and shows nothing for it.
 */
public final class FavoritesHandler implements Function1<Boolean, Unit> {
    public final CustomAddressFragment fragment;

    public FavoritesHandler(CustomAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean hasFavorites) {
        return Unit.INSTANCE;
    }
}
