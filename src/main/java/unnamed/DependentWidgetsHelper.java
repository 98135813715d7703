/*
 * When applied, marks every non-null child widget as needing an update; the target container is
 * not used.
 */
package unnamed;

public class DependentWidgetsHelper extends CompositeNode {
    @Override
    public void applyTo(SolverContainer target) {
        for (int i = 0; i < this.childCount; i++) {
            SolverWidget dependent = this.children[i];
            if (dependent != null) {
                dependent.needsUpdate = true;
            }
        }
    }
}
