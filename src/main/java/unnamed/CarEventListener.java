/*
 * Callback interface that receives a CarEvent, found or arrived, plus a boolean inMillis flag.
 */
package unnamed;

public interface CarEventListener {
    int DEFAULT_VALUE = 0;

    enum CarEvent {
        CarIsFound,
        CarIsArrived
    }

    void onCarEvent(CarEvent event, boolean inMillis);
}
