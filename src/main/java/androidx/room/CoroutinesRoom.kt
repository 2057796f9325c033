package androidx.room

import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

class CoroutinesRoom {
    companion object {
        /**
         * Runs [callable] on Room's transaction or query dispatcher and resumes the caller with
         * its result. If the database is open and already inside a transaction, [callable] is
         * called directly.
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
                if (db.isOpen && db.inTransaction()) {
                    // Runs on the caller's thread, the one on which inTransaction() returned true,
                    // with no dispatcher switch.
                    callable.call()
                } else {
                    // Prefer the dispatcher of an enclosing Room transaction, otherwise pick one
                    // depending on inTransaction.
                    val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
                            ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher
                    // Suspends the caller until callable returns on the chosen dispatcher; an
                    // exception from call() reaches the caller.
                    withContext(dispatcher) {
                        return@withContext callable.call()
                    }
                }
    }
}
