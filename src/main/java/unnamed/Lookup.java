/*
 * A single method maps an input string to a Target2 result.
 */
package unnamed;

public interface Lookup {
    Target2 lookup(String input);

}
