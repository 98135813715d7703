package unnamed;

import java.util.List;
import java.util.Set;
import io.reactivex.Observable;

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

    Observable<Boolean> getLoaded();

    Observable<List<OptionItem>> getOptionsFlow();

    void forceClear();

    Observable<IError> getState();

    List<OptionItem> getOptions();

    Observable<Boolean> getLoading();

    /**
     * The options with their ticks, as the options sheet reads them.
     */
    default Observable<List<OptionItem>> selected() {
        return getOptionsFlow();
    }

    /**
     * The options as the order form follows them (each change reapplies the ticked ids).
     */
    default Observable<List<OptionItem>> optionsObservable() {
        return getOptionsFlow();
    }

    /**
     * When to price the order again: each finished load of the options (true).
     */
    default Observable<Boolean> calcPriceObservable() {
        return getLoaded();
    }

    /**
     * The ticked option ids, as the order form starts from them.
     */
    default Set<Integer> selectedOptions() {
        return getSelectedIds();
    }

    /**
     * Whether the chosen options are kept (cached) for the next order, as the order's reset calls it.
     */
    default void setEnabled(boolean enabled) {
        setCacheEnabled(enabled);
    }

    /** The ticked options' names, as the wishes menu lists them in its options row. */
    default Set<String> getSelectedOptions() {
        return getSelectedNames();
    }

    // Members for the ordering sheets
    /** Unticks every option (forceClear), as the wishes menu's clear button calls it. */
    default void clearOptions() {
        forceClear();
    }
}
