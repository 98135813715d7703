/*
 * Reverses transition-name overrides on a list of shared-element views once this task is run. The
 * map pairs each key with an override name.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementNameRestorer implements Runnable {
    public final ArrayList<View> sharedElementViews;
    public final Map<String, String> nameOverrides;

    public SharedElementNameRestorer(FragmentTransitionHelper transition, ArrayList<View> sharedElementViews, Map<String, String> nameOverrides) {
        this.sharedElementViews = sharedElementViews;
        this.nameOverrides = nameOverrides;
    }

    @Override
    public void run() {
        int numSharedElements = sharedElementViews.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElementViews.get(i);
            // Views without a transition name are skipped and left untouched.
            String name = ViewCompat.getTransitionName(view);
            if (name != null) {
                // When no entry matches, the lookup yields null, so the view's transition name is
                // set to null.
                String restoredName = getMappedName(name);
                ViewCompat.setTransitionName(view, restoredName);
            }
        }
    }

    // Returns the key whose value is the given name, or null if there is none.
    private String getMappedName(String name) {
        // Linear scan over all entries for each view. If several keys map to the same name, the
        // first in the map's iteration order wins; for example, with "a" → "b", a view named "b"
        // is renamed "a".
        for (Map.Entry<String, String> entry : nameOverrides.entrySet()) {
            String value = entry.getValue();
            if (name.equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
