package unnamed;

/** Hears how far the main screen's bottom sheet is pulled up (0 collapsed, 1 expanded). */
public interface SlideListener {
    void onSlideOffset(float slideOffset);
}
