/*
 * A ComponentFactory that returns the value given at construction for every call, ignoring the
 * container.
 */
package unnamed;

public final class ConstantProvider implements ComponentFactory {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get(Container container) {
        return value;
    }
}
