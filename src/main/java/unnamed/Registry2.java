/*
 * Shared singleton Registry, plus a shared EmptyFactory instance that declares no members of its
 * own.
 */
package unnamed;

@SuppressWarnings("unchecked")
public class Registry2<R> implements Registry<R> {
    public static final Registry2<?> INSTANCE = new Registry2<>();
    public static final Factory<?> EMPTY_FACTORY = new EmptyFactory<>();

    public static class EmptyFactory<R> implements Factory<R> {
    }
}
