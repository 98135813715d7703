package unnamed;

import android.content.Context;

/**
 * A component factory that creates a ContextualResult from a fixed name and a value
 * resolved from the container's {@link Context}.
 */
public final class ContextualProvider implements ComponentFactory {

    public final String name;

    public final ContextNameResolver resolver;

    /**
     * Constructs a new ContextualProvider instance.
     *
     * @param name     The name passed to the result.
     * @param resolver A resolver that takes a context object and returns a string for the result.
     */
    public ContextualProvider(String name, ContextNameResolver resolver) {
        this.name = name;
        this.resolver = resolver;
    }

    @Override
    public Object get(Container container) {
        // The Context is fetched from the container on every get() call, so each result uses
        // whatever Context the container holds at that moment.
        final String contextName = this.resolver.resolve((Context) container.get(Context.class));
        return new ContextualResult(name, contextName);
    }
}
