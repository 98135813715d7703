/*
 * Supplies a manager object from injected providers in one of two modes, chosen by which
 * constructor was used. Mode 0 builds a new ManagerImpl from three providers on every get. Mode 1
 * picks one of two manager providers depending on the Context.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements Provider3 {
    public final int mode;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    /**
     * The marker array is never read and only selects this constructor. The context provider is
     * stored in thirdProvider and the alternate provider in firstProvider, which matches how get
     * reads them in mode 1.
     */
    public ProviderFactory(Provider3<Context> firstProvider, Provider3<DefaultManager> secondProvider, Provider3<AlternateManager> thirdProvider, byte[] marker) {
        this.mode = 1;
        this.thirdProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = thirdProvider;
    }

    public ProviderFactory(Provider3<ServiceClient> provider1, Provider3<FileStorage> provider2, Provider3<ListenerRegistry> provider3) {
        this.mode = 0;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        if (this.mode != 0) {
            Object contextProvider = this.thirdProvider;
            Context context = ((ContextProvider) contextProvider).get();
            // Both providers are wrapped lazily, so only the chosen one is resolved. If
            // ContextLookup.find returns null the default provider's value is used; otherwise the
            // alternate one's is used.
            Lazy lazyA = DoubleCheck.lazy(this.secondProvider);
            Lazy lazyB = DoubleCheck.lazy(this.firstProvider);
            Manager manager = (Manager) (ContextLookup.find(context) == null ? lazyA.get() : lazyB.get());
            Checks.checkNotNull(manager);
            return manager;
        }
        Object objectA = this.firstProvider.get();
        Object objectB = this.secondProvider.get();
        Object aDepends = this.thirdProvider.get();
        return new ManagerImpl((ServiceClient) objectA, (FileStorage) objectB, (ListenerRegistry) aDepends);
    }
}
