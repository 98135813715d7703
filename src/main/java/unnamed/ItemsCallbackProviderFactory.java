package unnamed;

import javax.inject.Provider;

/**
 * The route of the created orders on the map (MapRoutesServiceImpl); one per subcomponent, as the
 * component memoizes it.
 */
public final class ItemsCallbackProviderFactory implements Provider<ItemsCallback> {
    public final AuthorizedModule module;

    public ItemsCallbackProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ItemsCallback get() {
        return new MapRoutesServiceImpl();
    }
}
