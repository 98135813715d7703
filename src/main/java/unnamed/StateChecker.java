/*
 * Declares two boolean state queries, isLoaded and isReady, for implementers.
 */
package unnamed;

public interface StateChecker
{
    public abstract boolean isLoaded();

    public abstract boolean isReady();
}
