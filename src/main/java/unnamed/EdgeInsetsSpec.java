package unnamed;

/**
 * The insets of a Layer in a layer-list drawable.
 */
public final class EdgeInsetsSpec {
}
