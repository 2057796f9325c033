package kotlinx.coroutines

internal class m1 : kotlinx.coroutines.internal.g(), x0 {
    fun a(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        // walk the nodes until the list wraps back to this head
        var node = e() as kotlinx.coroutines.internal.i
        // The list is circular, so the walk stops on returning to this head.
        while (node != this@m1) {
            // Only h1 nodes are listed; other nodes are passed over.
            if (node is h1<*>) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.f()
        }
        append("]")
    }
    override fun a(): Boolean = true
    override fun d(): m1 = this
    /**
     * Prints, e.g., "List{Active}[x, y]" only when a0.c() is true.
     */
    override fun toString(): String = if (a0.c()) a("Active") else super.toString()
}
