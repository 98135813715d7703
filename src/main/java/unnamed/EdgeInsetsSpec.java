package unnamed;

/**
 * The insets of a Layer in a layer-list drawable. Layer does not keep them, so nothing reads them.
 */
public final class EdgeInsetsSpec {
}
