package kotlinx.coroutines.internal

/**
 * Stand-in for the node of the coroutines library's circular doubly linked list, under the name
 * that the first commit's h1 and m1 use; a lone node links to itself.
 */
internal open class i {
    private var nextLink: i = this
    private var prevLink: i = this

    /**
     * Always a node here; the library's next can be a marker.
     */
    val next: Any get() = nextLink

    val nextNode: i get() = nextLink

    /** Unlinks this node from its list, leaving it alone. */
    fun remove() {
        prevLink.nextLink = nextLink
        nextLink.prevLink = prevLink
        nextLink = this
        prevLink = this
    }
}

/** Stand-in for the head of such a list. */
internal open class g : i()
