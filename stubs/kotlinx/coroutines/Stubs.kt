/*
 * DEBUG here needs the property on; unset, the library follows assertion status.
 */
package kotlinx.coroutines

/*
 * Stand-ins for the coroutines library's internals, under the names that the first commit's h1
 * and m1 use; the library's real jars do all else.
 */

/** A job. */
internal interface b1

/** A completion handler: a node of a job's list. */
internal abstract class n : kotlinx.coroutines.internal.i()

/** A handle that can be disposed of. */
internal interface k0 {
    fun dispose()
}

/** An incomplete job's state: whether it is active, and its list of handlers. */
internal interface x0 {
    val isActive: Boolean
    val list: m1?
}

/** A job that keeps handler nodes, and removes one when its handle is disposed of. */
internal open class i1 : b1 {
    fun removeNode(node: h1<*>) = node.remove()
}

/** The debug switch, the system property kotlinx.coroutines.debug. */
internal val DEBUG: Boolean
    get() = System.getProperty("kotlinx.coroutines.debug") == "on"
