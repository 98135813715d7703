/*
 * Holds one name-value record with its timestamp; only the sent flag changes, and it starts as
 * false.
 */
package unnamed;

public final class PendingRecord {

    public final String name;
    public final String value;
    public final long timestamp;
    public boolean sent;

    public PendingRecord(String n, String v, long ts) {
        name = n;
        value = v;
        timestamp = ts;
        sent = false;
    }
}
