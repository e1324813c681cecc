// Stands in for the camera pipe's use case camera, its graph and surface manager.
package integration

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class PendingOperation(val job: Job)

class Graph : AutoCloseable {
	var closes = 0
	override fun close() {
		closes++
	}
}

class GraphHolder {
	val state = lazy { Graph() }
	fun get() = state.value
}

class UseCaseSurfaceManager(val setupJob: Job?, var currentConfig: Any?, vararg surfaces: Any) {
	val lock = Any()
	var stopDeferred: CompletableDeferred<Unit>? = null
	val surfaceTracker = mutableSetOf(*surfaces)

	/** Completes the stop once stopping and no surface is left. */
	fun checkStopped() {
		synchronized(lock) {
			if (surfaceTracker.isEmpty()) stopDeferred?.complete(Unit)
		}
	}
}

class UseCaseCamera(manager: UseCaseSurfaceManager) {
	val graph = GraphHolder()
	val surfaceManager = lazyOf(manager)
}
