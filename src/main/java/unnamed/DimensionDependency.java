/*
 * Layout node holding a resolved horizontal or vertical size, with the axis chosen from the type
 * of its run; it resolves once and then notifies its dependents.
 */
package unnamed;

public class DimensionDependency extends ResolvableNode {
    public int dimensionValue;

    public DimensionDependency(LayoutRun run) {
        super(run);
        this.type = run instanceof HorizontalLayoutRun ? ResolvableNode.Type.HORIZONTAL_DIMENSION : ResolvableNode.Type.VERTICAL_DIMENSION;
    }

    @Override
    public void resolve(int value) {
        // While resolved is set, further calls are ignored, so the first value sticks.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            for (Dependent dependent : this.dependencies) {
                dependent.update(dependent);
            }
        }
    }
}
