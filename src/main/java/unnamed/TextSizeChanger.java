package unnamed;

import java.util.Map;

/**
 * The app-wide text size: the chosen size, the sp value of each size, and the views and screens
 * that follow it.
 */
public interface TextSizeChanger {
    /** Read by code that touches this type before use; always 0. */
    int companionId = 0;
    int initMarker = 0;

    /** A new listener gets the current sizes at once. */
    void addListener(PointWeightListener listener);

    /** The saved size, or null while the system size is used. */
    FontSize getFontSize();

    void setUseSystemFontSize(boolean useSystemSize);

    void setFontSize(FontSize size);

    Map<FontSize, Float> getFontSizes();

    /** The views call getFontSizes so. */
    default Map<FontSize, Float> getSizes() {
        return getFontSizes();
    }

    /** The one text size changer, set when the application starts. */
    final class Holder {
        public static TextSizeChanger instance;

        private Holder() {
        }
    }

    /** The one text size changer (Holder.instance), null before the application sets it. */
    static TextSizeChanger getInstance() {
        return Holder.instance;
    }
}
