/*
 * Fieldless value class: all SocketData instances are equal, share hash code 0, and print the same
 * fixed text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SocketData {

    @Override
    public int hashCode() {
        // A constant hash is consistent with every instance being equal to every other.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Any other SocketData instance passes the check below, since both compared pairs are
        // null.
        if (this != other) {
            if (other instanceof SocketData) {
                // The compared event type and data are always null.
                if (Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "SocketData(eventType=null, data=null)";
    }
}
