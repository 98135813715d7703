package unnamed;

import java.util.Set;

/**
 * The order options the user has selected, and whether options are in use.
 */
public interface SelectionController2 {
    void clearSelection();

    void selectItem(int selection);

    Set<Integer> getSelectedIds();

    void setSelectedIndex(int selection);

    void setSelectedIds(Set<Integer> selections);

    void setLoading(boolean value);

    boolean isEnabled();
}
