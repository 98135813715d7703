package unnamed;

/** An order page over the main screen that follows the created orders' sheet as it is dragged (AuthorizedSheetCallback). */
public interface OrderViewItemListener {
    /** The sheet's offset: 0 at its peek, 1 expanded. */
    void setSlideOffset(float offset);
}
