package unnamed;

import android.content.Context;

public final class ComponentFactory implements InstanceProvider {

    /**
     * Each call pulls fresh values from both providers and builds a new Component. No instance is
     * shared between calls.
     */
    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Object config = this.dataProvider.get();
        return new Component(context, (ComponentConfig) config);
    }

    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ComponentConfig> dataProvider;

    public ComponentFactory(InstanceProvider<Context> provider, InstanceProvider<ComponentConfig> provider2) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
    }
}
