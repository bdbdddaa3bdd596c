package be.weltedex.solucall.utils.extensions

/**
 * A copy of subList with toIndex clamped to the size; null when fromIndex is out of range.
 * Never throws, and later changes to this list do not reach the result.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T>? {
    val end = minOf(toIndex, size)
    if (fromIndex < 0 || fromIndex > end) return null
    return subList(fromIndex, end).toList()
}

/**
 * Swaps the elements at i and j; does nothing when either index is out of range.
 */
fun <T> MutableList<T>.swap(i: Int, j: Int) {
    if (i !in indices || j !in indices) return
    val item = this[i]
    this[i] = this[j]
    this[j] = item
}
