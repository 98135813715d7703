/*
 * Provider that builds a new WrappedContext on each get from the current values of its context,
 * name and size providers.
 */
package unnamed;

import android.content.Context;

public final class WrappedContextProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<String> nameProvider;
    public final Provider<Integer> sizeProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        String name = this.nameProvider.get();
        // The Integer is unboxed here, so a null size throws NullPointerException.
        int size = this.sizeProvider.get().intValue();
        return new WrappedContext(context, name, size);
    }

    public WrappedContextProvider(Provider<Context> contextProvider, Provider<String> nameProvider, Provider<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }
}
