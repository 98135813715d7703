/*
 * Mutable pair of int bounds with value equality: equals needs the exact Range class and equal
 * from and to, and hashCode combines them as 31 * from + to, so (2, 5) hashes to 67.
 */
package unnamed;

import java.io.Serializable;

public class Range implements Serializable {
    public int from;

    public int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Range.class != obj.getClass()) {
            return false;
        }
        Range range = (Range) obj;
        if (from != range.from) return false;
        return to == range.to;
    }

    @Override
    public int hashCode() {
        int result = from;
        result = 31 * result + to;
        return result;
    }

    @Override
    public String toString() {
        return "Range{" +
                "from=" + from +
                ", to=" + to +
                '}';
    }
}
