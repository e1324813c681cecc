// Stands in for the camera's deferrable surfaces and their releaser.
package surface

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CompletableDeferred

class DeferrableSurface(private val termination: ListenableFuture<Void?>) {
	fun getTerminationFuture() = termination
}

class SurfaceReleaser(
	var useCount: Int,
	var closed: Boolean,
	var terminationCompleter: CompletableDeferred<Unit>?,
	val onClosed: Any?,
) {
	val lock = Any()
}
