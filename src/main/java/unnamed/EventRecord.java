/*
 * AutoValue type; its generated subclass holds these three values with value equality.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventRecord {

  public abstract wx getPrimary();

  public abstract long getTimeMillis();

  public abstract zx getSecondary();
}
