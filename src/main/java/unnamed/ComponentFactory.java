/*
 * Dependency-injection provider that builds a new Component on every get call from the Context and
 * ComponentConfig its two injected providers supply.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class ComponentFactory implements Provider {

    @Override
    public Object get() {
        // Both providers are queried again on each call, so each Component gets whatever they
        // return at that moment.
        Context context = this.contextProvider.get();
        Object config = this.dataProvider.get();
        return new Component(context, (ComponentConfig) config);
    }

    public final Provider<Context> contextProvider;
    public final Provider<ComponentConfig> dataProvider;

    public ComponentFactory(Provider<Context> provider, Provider<ComponentConfig> provider2) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
    }
}
