package unnamed

// Largest size the arrays below are grown to.
private const val MaxArraySize = Int.MAX_VALUE - 2

@JvmField
public val EmptyArray: Array<Any?> = emptyArray()

/**
 * Returns a new array with all elements of this collection, following the iterator
 * when it yields more or fewer elements than [size].
 */
public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EmptyArray
    val iterator = iterator()
    // size is only a hint. The iterator decides how many elements are copied.
    if (!iterator.hasNext()) return EmptyArray
    var result = arrayOfNulls<Any>(size)

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about 1.5 times: i=10 gives 31 ushr 1 = 15. If i*3+1 overflows, ushr keeps
            // the result non-negative, but it is no larger than i, so MaxArraySize is used.
            val newSize = ((i * 3) + 1).ushr(1)
            val newLength = when {
                newSize > i -> newSize
                i < MaxArraySize -> MaxArraySize
                else -> throw OutOfMemoryError()
            }
            result = result.copyOf(newLength)
        } else if (!iterator.hasNext()) return result.copyOf(i)
    }
}

/**
 * Copies the elements of this collection into [array] when it is large enough, otherwise into a new
 * array of the same component type. When [array] is used and has room left, the slot after the last
 * element is set to `null`.
 */
public fun Collection<*>.toArrayImpl(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = ((index * 3) + 1).ushr(1)
            val newLength = when {
                newSize > index -> newSize
                index < MaxArraySize -> MaxArraySize
                else -> throw OutOfMemoryError()
            }
            result = result.copyOf(newLength)
        } else if (!iterator.hasNext()) {
            // The caller's array is reused: a null is written after the last element to mark the
            // end. A new array is trimmed instead.
            if (result === array) {
                array[index] = null // null-terminate
                return array
            }
            return result.copyOf(index)
        }
    }
}
