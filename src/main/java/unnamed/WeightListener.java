package unnamed;

/** A screen whose texts follow the app's text size (the address sheet). */
public interface WeightListener extends PointWeightListener {
}
