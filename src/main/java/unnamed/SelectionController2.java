package unnamed;

import java.util.Set;

/**
 * The order options the user has selected, and whether options are in use.
 */
public interface SelectionController2 {
    void clearSelection();

    void removeSelectedId(int selection);

    Set<Integer> getSelectedIds();

    void addSelectedId(int selection);

    void addSelectedIds(Set<Integer> selections);

    void setEnabled(boolean value);

    boolean isEnabled();
}
