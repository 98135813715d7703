/*
 * Per-key bit masks that only ever gain bits.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FlagSet {

    public Map<String, Integer> flags;

    public boolean addFlag(final String key, final int mask) {
        Integer oldMask = flags.get(key);
        int currentMask = oldMask != null ? oldMask : 0;
        // True only if no bit of mask was already set; e.g. stored 0b0101 plus mask 0b0110
        // overlaps, returns false and stores 0b0111.
        boolean flagSetAlready = (currentMask & mask) != 0;
        flags.put(key, mask | currentMask);

        return !flagSetAlready;
    }

    public FlagSet() {
        this.flags = new HashMap<>();
    }
}
