/*
 * Single-method factory that builds a Target2 from a FactoryContext.
 */
package unnamed;

public interface TaskFactory {
    Target2 create(FactoryContext params);
}
