/*
 * Immutable holder for five event-store settings, each set once in the constructor and readable
 * both as a public final field and through the accessor it overrides from
 * AbstractEventStoreConfig. equals accepts any AbstractEventStoreConfig and compares it through
 * those accessors, not by class. hashCode mixes the same five values, so two configs with equal
 * settings land in the same hash bucket.
 */
package unnamed;

public final class EventStoreConfig extends AbstractEventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes,
                            int loadBatchSize,
                            int criticalSectionEnterTimeoutMs,
                            long eventCleanUpAge,
                            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int criticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long eventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int loadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int maxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public long maxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractEventStoreConfig) {
            AbstractEventStoreConfig that = (AbstractEventStoreConfig) obj;
            // Every field must match exactly with ==, with no tolerance, so one differing value
            // among the five makes the configs unequal.
            return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes()
                    && this.loadBatchSize == that.loadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == that.eventCleanUpAge()
                    && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field, so field order
        // changes the result. A long is folded to 32 bits by XORing its high half into its low
        // half: for maxStorageSizeInBytes = 2^32 + 5 the high half 1 XOR the low half 5 gives 4.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((this.maxStorageSizeInBytes >>> 32) ^ this.maxStorageSizeInBytes);
        h$ *= 1000003;
        h$ ^= this.loadBatchSize;
        h$ *= 1000003;
        h$ ^= this.criticalSectionEnterTimeoutMs;
        h$ *= 1000003;
        h$ ^= (int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge);
        h$ *= 1000003;
        h$ ^= this.maxBlobByteSizePerRow;
        return h$;
    }

    @Override
    public String toString() {
        return "EventStoreConfig{"
                + "maxStorageSizeInBytes=" + maxStorageSizeInBytes
                + ", loadBatchSize=" + loadBatchSize
                + ", criticalSectionEnterTimeoutMs=" + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge=" + eventCleanUpAge
                + ", maxBlobByteSizePerRow=" + maxBlobByteSizePerRow + "}";
    }
}
