/*
 * Declares a single int constant, ZERO, equal to 0, and nothing else.
 */
package unnamed;

public interface ZeroValueHolderAlt {
    int ZERO = 0;
}
