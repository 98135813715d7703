/*
 * Factory that builds an ExecutorBundle from four provider fields. get asks each provider for its
 * value in field order (executor, local store, executor holder, value loader) and passes those
 * values to a new bundle.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBundleFactory implements k62 {
    public final k62<Executor> executorProvider;
    public final k62<LocalStore> localStoreProvider;
    public final k62<ExecutorHolder> executorHolderProvider;
    public final k62<ValueLoader> valueLoaderProvider;

    public ExecutorBundleFactory(k62<Executor> provider, k62<LocalStore> provider2, k62<ExecutorHolder> provider3, k62<ValueLoader> provider4) {
        this.executorProvider = provider;
        this.localStoreProvider = provider2;
        this.executorHolderProvider = provider3;
        this.valueLoaderProvider = provider4;
    }

    @Override
    public Object get() {
        Executor executor;
        LocalStore storageContainer;
        ExecutorHolder executorSupplier;
        ValueLoader persistenceProvider;
        // Every call to get builds a new ExecutorBundle. Whether the parts are shared between
        // bundles depends on what each provider returns.
        executor = this.executorProvider.get();
        storageContainer = this.localStoreProvider.get();
        executorSupplier = this.executorHolderProvider.get();
        persistenceProvider = this.valueLoaderProvider.get();
        return new ExecutorBundle(executor, storageContainer, executorSupplier, persistenceProvider);
    }
}
