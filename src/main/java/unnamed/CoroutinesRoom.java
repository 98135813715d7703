/*
 * Runs a Callable against a database from coroutine code. If the database is open and a
 * transaction is active, the callable runs at once on the calling thread. Otherwise the work goes
 * through CoroutineUtils.withContext, on a dispatcher that inTransaction chooses. Dispatchers are
 * built lazily from the database's transaction or query executor and cached in
 * database.backingFieldMap, so later calls for the same database reuse them. Any Throwable,
 * checked ones included, is rethrown unwrapped.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesRoom {

    public static final <R> Object execute(DatabaseConfig database, boolean inTransaction, Callable<R> callable, Continuation<? super R> cont) {
        try {
            // A call made while a transaction is active runs inline and returns the callable's own
            // result, without switching dispatcher.
            if (database.isOpen() && database.inTransaction()) {
                return callable.call();
            }
            TransactionElement transactionElement = cont.getContext().get(TransactionElement.Key);
            CoroutineDispatcher coroutineDispatcher;
            // inTransaction chooses the source. True uses transactionExecutor under the key
            // TransactionDispatcher, and false uses queryExecutor under the key QueryDispatcher.
            if (inTransaction) {
                Intrinsics.checkParameterIsNotNull(database, "$this$transactionDispatcher");
                Map backingFieldMap = database.backingFieldMap;
                Intrinsics.checkExpressionValueIsNotNull(backingFieldMap, "backingFieldMap");
                Object obj = backingFieldMap.get("TransactionDispatcher");
                // Only the first call of each kind for a database creates an ExecutorDispatcher;
                // every later call of that kind reads it back from the map.
                if (obj == null) {
                    Executor transactionExecutor = database.transactionExecutor;
                    Intrinsics.checkExpressionValueIsNotNull(transactionExecutor, "transactionExecutor");

                    DispatcherBackedExecutor dispatcherExecutor = transactionExecutor instanceof DispatcherBackedExecutor
                            ? (DispatcherBackedExecutor) transactionExecutor : null;
                    obj = new ExecutorDispatcher(transactionExecutor);
                    backingFieldMap.put("TransactionDispatcher", obj);
                }
                coroutineDispatcher = (CoroutineDispatcher) obj;
            } else {
                Intrinsics.checkParameterIsNotNull(database, "$this$queryDispatcher");
                Map backingFieldMap2 = database.backingFieldMap;
                Intrinsics.checkExpressionValueIsNotNull(backingFieldMap2, "backingFieldMap");
                Object obj2 = backingFieldMap2.get("QueryDispatcher");
                if (obj2 == null) {
                    Executor executor = database.queryExecutor;
                    Intrinsics.checkExpressionValueIsNotNull(executor, "queryExecutor");

                    DispatcherBackedExecutor dispatcherExecutor = executor instanceof DispatcherBackedExecutor
                            ? (DispatcherBackedExecutor) executor : null;
                    obj2 = new ExecutorDispatcher(executor);
                    backingFieldMap2.put("QueryDispatcher", obj2);
                }
                coroutineDispatcher = (CoroutineDispatcher) obj2;
            }

            // The callable is wrapped in CoroutinesRoomExecuteContinuation and handed to
            // CoroutineUtils.withContext together with the chosen dispatcher and cont. Whatever
            // withContext returns is passed straight back.
            return CoroutineUtils.withContext(coroutineDispatcher, new CoroutinesRoomExecuteContinuation(callable, null), cont);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from the callable without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
