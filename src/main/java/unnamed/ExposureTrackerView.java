package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Selection is readable as name and id sets. Loaded, loading, options and error state are exposed
 * as y12 streams.
 */
public interface ExposureTrackerView {
    /**
     * Always 0.
     */
    int INITIAL_VALUE = beginInitialValue();

    static int beginInitialValue() {
        return 0;
    }

    Set<String> getSelectedNames();

    Set<Integer> getSelectedIds();

    void deselectOption(OptionItem item);

    void reload();

    void load(boolean forceLoad);

    void setCacheEnabled(boolean enabled);

    void selectOption(OptionItem item);

    boolean isCached();

    y12<Boolean> getLoaded();

    y12<List<OptionItem>> getOptionsFlow();

    void forceClear();

    y12<AuthError> getState();

    List<OptionItem> getOptions();

    y12<Boolean> getLoading();
}
