package unnamed;

/** Read into unused locals by the code before a delayed call (a class-load marker). */
public final class Constants {
    public static final int defaultValue = 0;
    public static final int marker = 0;

    private Constants() {
    }

    /** defaultValue under the name AuthorizedActivityHandler reads. */
    public static final int value = defaultValue;
}
