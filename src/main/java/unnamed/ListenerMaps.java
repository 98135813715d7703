/*
 * Keeps two HashMaps keyed by wm; selectMap returns the live secondary map when passed true and
 * the primary map otherwise.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ListenerMaps {

    public final Map<wm, go<?>> primaryMap = new HashMap<>();
    public final Map<wm, go<?>> secondaryMap = new HashMap<>();

    public final Map<wm, go<?>> selectMap(boolean useSecondary) {
        return useSecondary ? this.secondaryMap : this.primaryMap;
    }
}
