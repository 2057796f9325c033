package kotlinx.coroutines

internal abstract class h1<out J : b1>(
    @JvmField val h: J
) : n(), k0, x0 {
    override fun a(): Boolean = true
    /**
     * h must be an i1, or this cast throws.
     */
    override fun c() = (h as i1).a(this)
    override fun d(): m1? = null
}
