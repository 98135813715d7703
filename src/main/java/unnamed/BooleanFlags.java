/*
 * Two boolean queries an implementer answers: whether it is ready and whether it is enabled.
 */
package unnamed;

public interface BooleanFlags {
    boolean isReady();

    boolean isEnabled();
}
