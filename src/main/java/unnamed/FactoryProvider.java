/*
 * Dependency-injection provider that builds a new PolicyDecisionPointFactory on every get call;
 * the stored module is never consulted.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides factory.
 */
public final class FactoryProvider implements Provider<PolicyDecisionPointFactory> {

    public final Module moduleHolder;

    public FactoryProvider(Module moduleHolder) {
        this.moduleHolder = moduleHolder;
    }

    @Override public PolicyDecisionPointFactory get() {
        return new PolicyDecisionPointFactory();
    }
}
