package unnamed;

/**
 * The driver lists interactor (StatusSource) under the name the driver management screen reads
 * its statuses and results by.
 */
public interface DriverListRepository extends StatusSource {
}
