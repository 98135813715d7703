/*
 * Zero-argument Kotlin function that builds a new DriverManagementHelper on each invoke, from the
 * persistence, resource provider and status source given to its constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateModelProvider extends Lambda implements Function0 {
    public final Persistence persistence;
    public final ResourcesManager resourceProvider;
    public final StatusSource statusSource;

    @Override
    public Object invoke() {
        return new DriverManagementHelper(persistence, resourceProvider, statusSource);
    }

    public StateModelProvider(Persistence persistence, ResourcesManager resourceProvider, StatusSource statusSource) {
        // super(0) records an arity of zero for Kotlin's Lambda base.
        super(0);
        this.persistence = persistence;
        this.resourceProvider = resourceProvider;
        this.statusSource = statusSource;
    }
}
