/*
 * A context made of a chain of nodes: each node holds one element, and its left side is either
 * another node or a single element. Lookups and size counts walk leftward through the chain,
 * removal rebuilds only the part in front of the removed element, and equality compares element
 * sets by key regardless of order.
 */
package unnamed

import java.io.Serializable
import unnamed.CoroutineContext.Element
import unnamed.CoroutineContext.Key

class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {
    /**
     * Starts at 2 because this node's element and its non-node left end are each one element. Each
     * further node on the left adds one, so CombinedContext(CombinedContext(a, b), c) gives 3.
     */
    fun getSize(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Each element of this chain must be found under its own key in candidate. The leftmost end is
     * read as a single Element.
     */
    private fun containsAll(candidate: CombinedContext): Boolean {
        var cur = this
        while (true) {
            if (candidate[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return candidate[(next as Element).key] == next
            }
        }
    }

    /**
     * With equal sizes and every element of this chain present in other, the two hold the same set
     * of elements, even in a different order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CombinedContext &&
                other.getSize() == getSize() &&
                containsAll(other)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Checks the newest element first, then moves left, so the rightmost element wins if a key
     * appears more than once.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * If this node's element matches, the left side is returned as is. Otherwise only the left
     * side is rebuilt. Example: removing b from ((a, b), c) gives (a, c).
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed on the left, so this same instance is returned.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * EmptyCoroutineContext is short-circuited to this. Otherwise each element of context is
     * folded in, oldest first, through plusOperation.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this, ::plusOperation)

    /**
     * Folds left to right with ", " between elements, so (a, b) prints as [a, b].
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        } + "]"
}
