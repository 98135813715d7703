/*
 * Declares operations to add, remove, test and clear selectable items, and to ask whether the
 * selection is empty.
 */
package unnamed;

public interface SelectionController {
    void addItem(SelectableItem item);

    boolean isEmpty();

    boolean contains(SelectableItem item);

    boolean removeItem(SelectableItem item);

    void clearItems(SelectableItem item);

    boolean isSelected(SelectableItem item);
}
