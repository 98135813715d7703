package unnamed;

/**
 * The main screen (the activity the order pages sit in), as the order page asks it to move its
 * bottom sheet: to a state (BottomSheetBehavior's, 3 = expanded) or to the page's heights.
 */
public interface MainScreenHost {
    void setBottomSheetState(int state);

    void setSheetHeights(int peekHeight, int expandedHeight, OrderState state);
}
