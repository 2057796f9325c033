package kotlinx.coroutines

internal class m1 : kotlinx.coroutines.internal.g(), x0 {
    fun getString(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        // walk the nodes until the list wraps back to this head
        var node = next as kotlinx.coroutines.internal.i
        // The list is circular, so the walk stops on returning to this head.
        while (node != this@m1) {
            // Only h1 nodes are listed; other nodes are passed over.
            if (node is h1<*>) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.nextNode
        }
        append("]")
    }
    override val isActive: Boolean get() = true
    override val list: m1 get() = this
    /**
     * Prints, e.g., "List{Active}[x, y]" only when DEBUG is true.
     */
    override fun toString(): String = if (DEBUG) getString("Active") else super.toString()
}
