/*
 * Holds an item adapter together with a selected position in it.
 */
package unnamed;

public interface SelectionHolder {
    void setAdapter(ItemAdapter<?> adapter);

    ItemAdapter<?> getAdapter();

    void setSelection(int position);

    int getSelection();
}
