package unnamed;

import java.util.Map;

/** A list row that follows the app's text size: it takes the sizes as they change. */
public interface TextSizeListener extends PointWeightListener {
    /** The list rows take the sizes here; a screen may take them in onWeightsChanged instead. */
    default void applyTextSizes(Map<FontSize, Float> sizes) {
    }

    @Override
    default void onWeightsChanged(Map<FontSize, Float> weights) {
        applyTextSizes(weights);
    }
}
