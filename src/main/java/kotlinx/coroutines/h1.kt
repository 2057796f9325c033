package kotlinx.coroutines

internal abstract class h1<out J : b1>(
    @JvmField val job: J
) : n(), k0, x0 {
    override val isActive: Boolean get() = true
    /**
     * job must be an i1, or this cast throws.
     */
    override fun dispose() = (job as i1).removeNode(this)
    override val list: m1? get() = null
}
