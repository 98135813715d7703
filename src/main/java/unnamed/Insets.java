/*
 * Immutable four-sided integer insets with value equality. The factory hands back the single
 * shared all-zero instance e, while the public constructor always allocates a new object.
 */
package unnamed;

public final class Insets {
    public static final Insets e = new Insets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public static Insets of(int left, int top, int right, int bottom) {
        // of(0, 0, 0, 0) returns the shared e, so zero insets from the factory are equal by
        // reference as well as by equals.
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? e : new Insets(left, top, right, bottom);
    }

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Insets.class != o.getClass()) return false;

        final Insets insets = (Insets) o;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (this.right != insets.right) return false;
        if (top != insets.top) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the standard multiplier-31 hash over left, top, right, bottom; for (1, 2, 3, 4) it
        // is ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
