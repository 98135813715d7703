/*
 * Declares two boolean queries, isAvailable and isEnabled, for implementers to answer.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();

    boolean isEnabled();
}
