/*
 * Reads rows from the cursor's current position onward into a new list of events; an empty cursor
 * yields an empty list.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/** Maps database rows to events. */
public final class EventRowMapper implements Cursor2.RowMapper {
  public static final EventRowMapper INSTANCE = new EventRowMapper();

  @Override
  public Object map(Object o) {
    Cursor cursor = (Cursor) o;
    List<Event> events = new ArrayList<>();

    while (cursor.moveToNext()) {
      Event.Builder builder = Event.newBuilder();
      // Columns 1 to 3 hold the name, the priority value and the Base64 payload; column 0 is not
      // read.
      builder.setName(cursor.getString(1));
      Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
      EventImpl.Builder eventBuilder = (EventImpl.Builder) builder;
      eventBuilder.priority = priority;
      String payload = cursor.getString(3);
      // A null payload column stays null instead of being decoded.
      eventBuilder.payload = payload == null ? null : Base64.decode(payload, Base64.DEFAULT);

      events.add(eventBuilder.build());
    }

    return events;
  }
}
