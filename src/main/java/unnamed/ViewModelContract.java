package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Read side is all LiveData; setPosition, refresh and clear are the only inputs.
 */
public interface ViewModelContract {
    public static final int INITIAL_COUNT = initialCount();

    static int initialCount() {
        return 0;
    }

    LiveData<List<NewsItem>> getNewsItems();

    LiveData<IError> getError();

    LiveData<NewsBody> getNewsBody();

    LiveData<Boolean> getLoading();

    void setPosition(int position);

    void refresh();

    void clear();

    // The name the news body's retry calls

    /** Loads the news again. */
    default void reload() {
        refresh();
    }
}
