/*
 * Stateless value whose toString returns a fixed text.
 */
package unnamed;

public final class CompletedIdempotentResult {
    @Override
    public String toString() {
        return "CompletedIdempotentResult[null]";
    }
}
