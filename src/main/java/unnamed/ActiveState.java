/*
 * Stateless pd2 implementation shared through INSTANCE; its string form is Active.
 */
package unnamed;

public final class ActiveState implements pd2 {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
