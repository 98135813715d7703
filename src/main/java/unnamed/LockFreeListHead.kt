/*
 * A list head that always reports itself as active and as its own list.
 */
package unnamed

/**
 * Head of a node list that is itself an active [Incomplete] state.
 */
internal class LockFreeListHead : LockFreeLinkedListHead(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: LockFreeListHead get() = this

    fun describeList(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        // The walk starts at the node after the head and stops on returning to the head, so an
        // empty list prints "List{Active}[]".
        var cur = next as LockFreeLinkedListNode
        while (cur != this@LockFreeListHead) {
            // Only JobNode entries are printed, comma-separated, and other nodes are skipped.
            if (cur is JobNode) {
                if (first) first = false else append(", ")
                append(cur)
            }
            cur = cur.nextNode
        }
        append("]")
    }

    /**
     * In debug mode the output looks like "List{Active}[a, b]".
     */
    override fun toString(): String = if (DEBUG) describeList("Active") else super.toString()
}
