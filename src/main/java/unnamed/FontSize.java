package unnamed;

/**
 * The text sizes a user can choose, smallest first. TelsaNixApplication maps the first seven
 * ordinals to the text_size_* dimens and TextSizeManager to its offsets, so the order stays.
 */
public enum FontSize {
    XXS,
    XS,
    S,
    M,
    L,
    XL,
    XXL;

    /** The middle size, as the payment sheet names it. */
    public static final FontSize MEDIUM = M;
}
