/*
 * Callback interface for changes to an item list, with LiveData observation of coordinates and a
 * clear operation.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ItemsCallback {

    int DEFAULT_VALUE = 0;

    void onItemsChanged(int index, List<AddressPoint> items);

    LiveData<List<Coords>> observeItems();

    void clear();
}
