/*
 * Holds NO_DECISION, one shared ZeroMarker instance compared by reference.
 */
package unnamed;

public final class DecisionSentinels {

    public static final Object NO_DECISION = new ZeroMarker("NO_DECISION");

}
