/*
 * PropertyResolver that resolves nothing: resolve returns null for every pair of ids. INSTANCE is
 * a shared instance.
 */
package unnamed;

public final class NullFallbackResolver implements PropertyResolver {

    public static final PropertyResolver INSTANCE = new NullFallbackResolver();

    @Override
    public final String resolve(final String propertyId, final String valueId) {
        return null;
    }

}
