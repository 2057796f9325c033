package kotlinx.coroutines.internal

/**
 * Stand-in for the node of the coroutines library's circular doubly linked list, under the name
 * that the first commit's h1 and m1 use; a lone node links to itself.
 */
internal open class i {
    private var next: i = this
    private var prev: i = this

    fun e(): Any = next

    fun f(): i = next

    /** Unlinks this node from its list, leaving it alone. */
    fun remove() {
        prev.next = next
        next.prev = prev
        next = this
        prev = this
    }
}

/** Stand-in for the head of such a list. */
internal open class g : i()
