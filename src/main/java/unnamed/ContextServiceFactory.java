/*
 * Builds a ContextService from the container's Context and a provider of ServiceComponent, rather
 * than a resolved component.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements vl1 {
    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    @Override
    public Object a(Container container) {
        return new ContextService(container.get(Context.class), container.getProvider(ServiceComponent.class));
    }
}
