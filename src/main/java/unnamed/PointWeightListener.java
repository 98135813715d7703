/*
 * Callback that receives a map of weights keyed by FontSize when they change.
 */
package unnamed;

import java.util.Map;

public interface PointWeightListener {

    void onWeightsChanged(Map<FontSize, Float> weights);

}
