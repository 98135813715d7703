/*
 * Two-way mapping between sw priorities and small integers: DEFAULT is 0, VERY_LOW is 1 and
 * HIGHEST is 2. The static block fills the EnumMap first and then derives the reverse SparseArray
 * from it, so the two start out consistent.
 */
package unnamed;

import android.util.SparseArray;

import java.util.EnumMap;

public final class PriorityMapping {
    public static EnumMap<sw, Integer> valueByPriority;
    public static SparseArray<sw> priorityByValue = new SparseArray<>();

    static {
        valueByPriority = new EnumMap<>(sw.class);
        valueByPriority.put(sw.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(sw.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(sw.HIGHEST, Integer.valueOf(2));
        for (sw priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    /**
     * Throws IllegalStateException for any sw constant that has no entry in the map.
     */
    public static int getValue(sw priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * For example, fromValue(2) returns HIGHEST; any int other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    public static sw fromValue(int value) {
        sw priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

}
