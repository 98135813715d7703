/*
 * Extends ac with a callback taking a target view, five ints and a result array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollConsumer extends ac {
    void onNestedScrollConsumed(View target, int p2, int p3, int p4, int p5, int p6, int[] result);
}
