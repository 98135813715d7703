/*
 * AutoValue pair of a status and a long; the static a() builds FATAL_ERROR with -1 through iy.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ny {

    public enum a {
        OK,

        TRANSIENT_ERROR,

        FATAL_ERROR
    }

    public static ny a() {
        return new iy(a.FATAL_ERROR, -1L);
    }

    public abstract a c();

    public abstract long b();


}
