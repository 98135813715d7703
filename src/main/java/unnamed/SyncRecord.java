/*
 * Immutable record of a keyed value with creation, modification and sync timestamps, version and
 * revision counters, and optional timing and deletion fields. Updates go through the with methods,
 * each returning a new record that copies every other field, and every path runs the full
 * constructor's checks.
 */
package unnamed;

public final class SyncRecord {
    public final String key;
    public final String value;
    public final long createdAt;
    public final long modifiedAt;
    public final long syncedAt;
    public final long version;
    public final long revision;
    public final Long serverTime;
    public final Long localTime;
    public final Long lastAttempt;
    public final Boolean deleted;

    public SyncRecord(
            String key,
            String value,
            long createdAt,
            long modifiedAt,
            long syncedAt,
            long version,
            long revision,
            Long serverTime,
            Long localTime,
            Long lastAttempt,
            Boolean deleted
    ) {
        // Key and value must be non-empty, and createdAt, modifiedAt, syncedAt and revision must
        // be non-negative.
        LatLngConverter.checkNotEmpty(key);
        LatLngConverter.checkNotEmpty(value);
        LatLngConverter.checkArgument(createdAt >= 0L);
        LatLngConverter.checkArgument(modifiedAt >= 0L);
        LatLngConverter.checkArgument(syncedAt >= 0L);
        LatLngConverter.checkArgument(revision >= 0L);
        this.key = key;
        this.value = value;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.syncedAt = syncedAt;
        this.version = version;
        this.revision = revision;
        this.serverTime = serverTime;
        this.localTime = localTime;
        this.lastAttempt = lastAttempt;
        this.deleted = deleted;
    }

    public final SyncRecord withVersion(long v) {
        return new SyncRecord(key, value, createdAt, modifiedAt, syncedAt, v, revision, serverTime, localTime, lastAttempt, deleted);
    }

    public final SyncRecord withRevisionAndServerTime(long newRevision, long newServerTime) {
        return new SyncRecord(key, value, createdAt, modifiedAt, syncedAt, version, newRevision, newServerTime, localTime, lastAttempt, deleted);
    }

    public final SyncRecord withLocalTimeAndLastAttempt(Long currentLocalTime, Long currentLastAttempt, Boolean isDeleted) {
        // Collapses false to null, so deleted ends up either true or null: passing false, null or
        // true stores null, null or true.
        Boolean finalDeleted = (isDeleted != null && !isDeleted.booleanValue()) ? null : isDeleted;
        return new SyncRecord(key, value, createdAt, modifiedAt, syncedAt, version, revision, serverTime, currentLocalTime, currentLastAttempt, finalDeleted);
    }

    public SyncRecord(String key, String value, long createdAt, long modifiedAt, long version) {
        // Starts unsynced, with syncedAt and revision at 0 and the server time, local time, last
        // attempt and deleted flag all null.
        this(key, value, createdAt, modifiedAt, 0L, version, 0L, null, null, null, null);
    }
}
