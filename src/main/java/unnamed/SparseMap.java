/*
 * Maps int keys to values using two parallel arrays sorted by key and searched by binary search.
 * Removal only marks a slot with the DELETED sentinel and sets garbage. compact later packs the
 * live entries to the front, and it runs before index-based reads, size and growth, which would
 * otherwise see or copy dead slots. append takes a fast path for keys above the current maximum
 * and otherwise uses insert, which replaces a value, reuses a deleted slot or shifts entries
 * right.
 */
package unnamed;

public class SparseMap<E> implements Cloneable {
    /**
     * Shared sentinel marking a removed value, compared by identity.
     */
    public static final Object DELETED = new Object();
    /**
     * True while a DELETED slot may remain among the first count entries.
     */
    public boolean garbage = false;
    /**
     * Entries 0 to count-1 are sorted ascending with no duplicates; slots beyond count are spare
     * capacity.
     */
    public int[] keys;
    public Object[] values;
    public int count;

    public SparseMap() {
        this(10);
    }

    public SparseMap(int initialCapacity) {
        // Capacity 0 shares the empty arrays instead of allocating; the first insert grows them.
        if (initialCapacity == 0) {
            this.keys = ArrayHelpers.EMPTY_INTS;
            this.values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            int capacity = ArrayHelpers.idealArraySize(initialCapacity);
            this.keys = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    public void append(int key, E value) {
        int size = this.count;
        // Fast path: an empty map, or a key greater than the last one, is written at the end
        // without a search. Anything else, including an equal key, goes to insert.
        if (size == 0 || key > this.keys[size - 1]) {
            // Compacting first can free room and avoid the copy below.
            if (this.garbage && this.count >= this.keys.length) {
                compact();
            }
            int index = this.count;
            if (index >= this.keys.length) {
                // Grows to idealArraySize(count + 1) and copies the old arrays whole.
                int newCapacity = ArrayHelpers.idealArraySize(index + 1);
                int[] newKeys = new int[newCapacity];
                Object[] newValues = new Object[newCapacity];
                int[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[index] = key;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        insert(key, value);
    }

    @Override
    public SparseMap<E> clone() {
        try {
            // Both arrays are copied so the clone can be changed separately; the stored values
            // themselves are shared.
            SparseMap<E> sparseMap = (SparseMap) super.clone();
            sparseMap.keys = (int[]) this.keys.clone();
            sparseMap.values = (Object[]) this.values.clone();
            return sparseMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Drops deleted entries and packs the remaining ones to the front
    public final void compact() {
        int size = this.count;
        int[] keys = this.keys;
        Object[] values = this.values;
        int target = 0;
        for (int source = 0; source < size; source++) {
            Object value = values[source];
            if (value != DELETED) {
                if (source != target) {
                    keys[target] = keys[source];
                    values[target] = value;
                    // Clearing the vacated slot drops its reference to the moved value.
                    values[source] = null;
                }
                target++;
            }
        }
        this.garbage = false;
        this.count = target;
    }

    public E get(int key) {
        return (E) getValueOr(key, null);
    }

    public E getValueOr(int key, E defaultValue) {
        // A negative search result, or a hit on a DELETED slot, returns defaultValue.
        int index = ArrayHelpers.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            Object[] values = this.values;
            if (values[index] != DELETED) {
                return (E) values[index];
            }
        }
        return defaultValue;
    }

    public int keyAt(int index) {
        // Compacting first means index counts live entries only.
        if (this.garbage) {
            compact();
        }
        return this.keys[index];
    }

    public void insert(int key, E value) {
        int found = ArrayHelpers.binarySearch(this.keys, this.count, key);
        // An existing key, even one whose value is DELETED, just gets the new value.
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        int index = ~found;
        int size = this.count;
        // If the insertion point holds a deleted entry, its slot is reused without shifting,
        // because the new key still lies between its neighbours. For example, keys 2, 5, 9 with 5
        // deleted and key 4 inserted give index 1, so the keys become 2, 4, 9.
        if (index < size) {
            Object[] values = this.values;
            if (values[index] == DELETED) {
                this.keys[index] = key;
                values[index] = value;
                return;
            }
        }
        // When the arrays are full and hold garbage, compaction frees slots, and the insertion
        // point is searched again because entries have moved.
        if (this.garbage && size >= this.keys.length) {
            compact();
            index = ~ArrayHelpers.binarySearch(this.keys, this.count, key);
        }
        int currentSize = this.count;
        if (currentSize >= this.keys.length) {
            int newCapacity = ArrayHelpers.idealArraySize(currentSize + 1);
            int[] newKeys = new int[newCapacity];
            Object[] newValues = new Object[newCapacity];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        int sizeNow = this.count;
        // Shifts entries from index one step right to open the slot; nothing moves when the key
        // goes at the end.
        if (sizeNow - index != 0) {
            int[] keys = this.keys;
            System.arraycopy(keys, index, keys, index + 1, sizeNow - index);
            Object[] values = this.values;
            System.arraycopy(values, index, values, index + 1, this.count - index);
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.count++;
    }

    public void delete(int key) {
        // Deleting an absent or already deleted key changes nothing and leaves garbage as it was.
        int index = ArrayHelpers.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            Object[] values = this.values;
            Object value = values[index];
            Object deleted = DELETED;
            if (value != deleted) {
                values[index] = deleted;
                this.garbage = true;
            }
        }
    }

    public int size() {
        // count can include dead slots until compaction, so size compacts first.
        if (this.garbage) {
            compact();
        }
        return this.count;
    }

    public E valueAt(int index) {
        if (this.garbage) {
            compact();
        }
        return (E) this.values[index];
    }

    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // The call to size() above has already compacted, so count is the live count here; 28
        // characters per entry only sets the builder's starting capacity.
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // A map stored inside itself prints as (this Map) instead of recursing.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
