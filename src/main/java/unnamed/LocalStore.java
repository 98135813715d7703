/*
 * Declares a closeable store of events and their records that can insert, update, count, look up,
 * save and remove them. Callers should close it after use.
 */
package unnamed;

import java.io.Closeable;

public interface LocalStore extends Closeable {
    void update(Event e,long fromParam);
    EventRecord insert(Event event, EventContext context);
    Iterable<Event> getAll();
    long countFor(Event event);
    boolean contains(Event e);
    void remove(Iterable<EventRecord> records);
    int count();
    void save(Iterable<EventRecord> records);
    Iterable<EventRecord> getRecords(Event record);
}
