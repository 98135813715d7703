/*
 * AutoValue type with seven abstract accessors, a() to g(), implemented by a generated subclass
 * with value-based equality.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class nx {

    public abstract lx a();

    public abstract List<mx> b();

    public abstract Integer c();

    public abstract String d();

    public abstract qx e();

    public abstract long f();

    public abstract long g();

}
