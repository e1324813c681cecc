// Stands in for the camera's log, executor and future helpers; hands on to Android Log, Guava and coroutines-guava.
package util

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor
import kotlinx.coroutines.guava.await

object CameraLog {
	fun isDebugEnabled(tag: String) = Log.isLoggable(tag, Log.DEBUG)
	fun isWarnEnabled() = Log.isLoggable("CXCP", Log.WARN)
}

object DirectExecutors {
	fun directExecutor(): Executor = MoreExecutors.directExecutor()
}

object FutureAwait {
	suspend fun <T> await(f: ListenableFuture<T>): T = f.await()
}
