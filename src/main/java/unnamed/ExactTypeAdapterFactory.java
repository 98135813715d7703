/*
 * Gson factory that hands out one fixed adapter for exactly two raw classes, rawType and
 * superType, and returns null for any other class, which lets Gson try its next factory. Classes
 * are compared by identity, so subclasses of either do not match. toString lists both class names
 * and the adapter.
 */
package unnamed;

public class ExactTypeAdapterFactory implements TypeAdapterFactory
{
    public final Class rawType;
    public final Class superType;
    public final TypeAdapter delegate;
    
    public ExactTypeAdapterFactory(final Class rawType, final Class superType, final TypeAdapter delegate) {
        this.rawType = rawType;
        this.superType = superType;
        this.delegate = delegate;
    }
    
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        final Class<? super T> rawType = typeToken.rawType;
        if (rawType != this.rawType && rawType != this.superType) {
            return null;
        }
        return (TypeAdapter<T>)this.delegate;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = StringHelpers.newStringBuilder("Factory[type=");
        sb.append(this.superType.getName());
        sb.append("+");
        sb.append(this.rawType.getName());
        sb.append(",adapter=");
        sb.append(this.delegate);
        sb.append("]");
        return sb.toString();
    }
}
