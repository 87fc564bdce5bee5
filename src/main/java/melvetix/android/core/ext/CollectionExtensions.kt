/*
 * Collection helpers for in-place adding and replacing, predicate search and removal,
 * case-insensitive lookup, and mapping that skips nulls. Also includes operators that return new
 * collections.
 */
package melvetix.android.core.ext

operator fun <E> MutableList<E>.plusAssign(other: Collection<E>) {
    addAll(other)
}

fun Collection<String>.containsIgnoringCase(input: String) = any { it.equals(input, true) }

fun <E> MutableCollection<E>.replaceWith(other: Collection<E>) {
    clear()
    addAll(other)
}

@Suppress("SpreadOperator")
fun <E> MutableList<E>.removeFirst(predicate: (E) -> Boolean): E? {
    // Only the first match is removed. If nothing matches, null is returned and the list is
    // unchanged.
    val index = indexOfFirst { predicate(it) }
    return if (index != -1) removeAt(index) else null
}

inline fun <E> Collection<E>.contains(predicate: (E) -> Boolean): Boolean = find { predicate(it) } != null

// Skips null elements, then maps the rest; results of map are kept as they are.
fun <T : Any, U> List<T?>?.orMapNotNull(map: (T) -> U): List<U> =
    this.orEmpty().asSequence().filterNotNull().map(map).toList()

operator fun <E : Any> Set<E>.plus(other: E?): Set<E> {
    // A null element returns this same set. Otherwise a copy is extended, so the receiver is never
    // mutated.
    other ?: return this
    return toMutableSet().apply { add(other) }
}

/**
 * Prepends the receiver: 1 + listOf(2, 3) gives [1, 2, 3].
 */
operator fun <E> E.plus(list: List<E>): List<E> {
    val result = mutableListOf<E>()
    result.add(this)
    result.addAll(list)
    return result
}
