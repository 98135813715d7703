/*
 * Supplies a list of component definitions to whoever collects them.
 */
package unnamed;

import java.util.List;

public interface ComponentSource {
    List<ComponentDefinition<?>> getComponents();
}
