/*
 * Injection provider that, on every get call, takes a ResourcesManager from the wrapped provider
 * and returns a new ResourcesWrapper around it. module is only checked for null, so a null module
 * throws NullPointerException on each call.
 */
package unnamed;

import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesManagerProvider implements Provider {
    public final AppModule module;
    public final Provider<ResourcesManager> resourcesManagerProvider;

    public ResourcesManagerProvider(AppModule module, Provider<ResourcesManager> provider) {
        this.module = module;
        this.resourcesManagerProvider = provider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // A null ResourcesManager from the inner provider fails the Intrinsics check below.
        ResourcesManager resourcesManager = this.resourcesManagerProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        // the static field is read, its value is not used
        int i2 = ChargingListActivity.value;
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        return new ResourcesWrapper(resourcesManager);
    }
}
