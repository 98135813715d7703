package unnamed;

import androidx.paging.DataSource;

import java.util.List;

/**
 * The last_rides table of users.db (Room DAO; LastRidesDao_Impl is its implementation). Every
 * call touches the database: call it off the main thread.
 */
public interface LastRidesDao {
    /** Adds the rides; a ride whose order id is already stored replaces that row. */
    void insert(List<? extends Order2> rides);

    void delete(Order2 ride);

    void updateBlackDriverStatus(boolean isBlackDriver, int orderId);

    void updateFavoriteDriverStatus(boolean isFavorite, int orderId);

    /** Empties the table (a switch to another firm starts with no rides). */
    void clear();

    /** All rides, newest order first, as pages. */
    DataSource.Factory<Integer, Order2> getLastRides();
}
