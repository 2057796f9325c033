/*
 * Turns a Room database's query and transaction executors into coroutine dispatchers, each built
 * on first use and kept in the database's backingFieldMap under its own key so later reads get the
 * same one, and defines the context element that carries a transaction's dispatcher.
 */
package androidx.room

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine context that runs inside a Room transaction, with the dispatcher that the
 * transaction's queries must run on.
 */
internal class TransactionElement(
    val transactionDispatcher: ContinuationInterceptor
) : CoroutineContext.Element {
    /**
     * The companion is the key, so context[TransactionElement] finds the element.
     */
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key
}

/** The database's query executor as a dispatcher, made once per database. */
internal val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("QueryDispatcher") {
        queryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

/** The database's transaction executor as a dispatcher, made once per database. */
internal val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("TransactionDispatcher") {
        transactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher
