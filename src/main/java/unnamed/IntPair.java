/*
 * Holds two ints; combined() ORs their bits, so 3 and 4 give 7.
 */
package unnamed;

public class IntPair {
    public int low;
    public int high;

    public int combined() {
        return low | high;
    }
}
