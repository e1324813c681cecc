// Stands in for the camera futures helpers; hands on to Guava.
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import com.google.common.util.concurrent.Futures as G

object Futures {
	@JvmStatic
	fun <V> nonCancellationPropagating(f: ListenableFuture<V>): ListenableFuture<V> = G.nonCancellationPropagating(f)

	@JvmStatic
	fun addCallback(future: ListenableFuture<*>, callback: FutureCallback, executor: Executor) =
		G.addCallback(future, object : com.google.common.util.concurrent.FutureCallback<Any?> {
			override fun onSuccess(value: Any?) = callback.onSuccess(value)
			override fun onFailure(error: Throwable) = callback.onFailure(error)
		}, executor)
}

/** Input values in order; with [allMustSucceed] false a failed input gives null. */
class ListFuture<V>(futures: List<ListenableFuture<out V>>, allMustSucceed: Boolean, executor: Executor) :
	ListenableFuture<List<V?>> by G.transform(
		if (allMustSucceed) G.allAsList(futures) else G.successfulAsList(futures), { it }, executor)
