// Stands in for the camera futures helpers; hands on to Guava.
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import com.google.common.util.concurrent.Futures as G

object Futures {
	fun <V> nonCancellationPropagating(f: ListenableFuture<V>): ListenableFuture<V> = G.nonCancellationPropagating(f)
}

/** Input values in order; with [allMustSucceed] false a failed input gives null. */
class ListFuture<V>(futures: List<ListenableFuture<out V>>, allMustSucceed: Boolean, executor: Executor) :
	ListenableFuture<List<V?>> by G.transform(
		if (allMustSucceed) G.allAsList(futures) else G.successfulAsList(futures), { it }, executor)
