/*
 * Abstract generic base that keeps only the key passed to its constructor.
 */
package unnamed;

public abstract class ListenerHolder2<A extends v10.b, L> {
    public final k20.a<L> listenerKey;

    public ListenerHolder2(k20.a<L> listenerKey) {
        this.listenerKey = listenerKey;
    }
}
