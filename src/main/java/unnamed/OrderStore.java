/*
 * Exposes the order list and the current order as LiveData, plus a plain getter and setter for the
 * current order; DEFAULT is 0.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface OrderStore {

   LiveData<List<MapProvider>> getOrders();

   LiveData<MapProvider> getCurrentOrderLive();

   void setCurrentOrder(MapProvider order);

   MapProvider getCurrentOrder();

   static int defaultValue() {
      return 0;
   }

   int DEFAULT = defaultValue();
}
