package unnamed;

/**
 * An item that a SelectionController can track as selected.
 */
public interface SelectableItem {
}
