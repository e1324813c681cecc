/*
 * Wraps many coroutine tasks in one suspend function object and picks the task by the integer
 * kind, casting target to the type that kind expects. The caller must pair each kind with the
 * matching target type, or the cast throws ClassCastException. Kinds 0 to 15 each have a branch,
 * and any other value runs the delayed surface-release branch. The tasks include shutting backends
 * down in parallel, closing a camera and waiting for its surfaces to stop, awaiting jobs,
 * deferreds, flows and futures, and mapping a camera state to an open result.
 */
package app.coroutine

import android.util.Log
import backends.CameraBackends
import callback.CloseCallback
import compat.Camera2Backend
import compat.CameraOpenResult
import compat.CameraStateClosed
import compat.CameraStateClosing
import compat.CameraStateMonitor
import compat.CameraStateOpen
import compat.CameraStateUnopened
import compat.CloseAwaiter
import compat.VirtualCameraHolder
import futures.Futures
import futures.ListFuture
import integration.PendingOperation
import integration.UseCaseCamera
import io.sentry.android.replay.video.EncoderSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import repository.ItemRepository
import session.SessionController
import surface.DeferrableSurface
import surface.SurfaceReleaser
import sync.SyncJob
import task.FlowHandler
import task.StatePredicate
import task.TaskBlock
import util.CameraLog
import util.DirectExecutors
import util.FutureAwait

/**
 * One suspend block that runs the work selected by [kind] on [target].
 */
class SuspendBlock(
	private val target: Any?,
	private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

	/**
	 * Kind 14 just invokes the wrapped lambda and returns its result.
	 */
	constructor(block: suspend () -> Any?) : this(block, 14)

	constructor(camera: UseCaseCamera) : this(camera, 6)

	override suspend fun invoke(scope: CoroutineScope): Any? {
		return when (kind) {
			0 -> {
				val pair = target as TaskPair
				// The first task runs before the second, and a null task is skipped.
				pair.first?.run()
				pair.second?.run()
				Unit
			}
			1 -> {
				val cameraBackends = target as CameraBackends
				Log.d("CXCP", "CameraBackends#shutdown")
				val shutdowns = ArrayList<Deferred<Any?>>(cameraBackends.backends.size)
				for (entry in cameraBackends.backends.entries) {
					val backend = entry.value as Camera2Backend
					Log.d("CXCP", "Camera2Backend#shutdownAsync")
					// Each backend's scope is cancelled and its shutdown block is started without
					// waiting, so all shutdowns run at the same time and are awaited together.
					backend.deviceManager.scope.cancel()
					shutdowns.add(backend.threads.globalScope.async(block = TaskBlock(backend, 13)))
				}
				shutdowns.awaitAll()
				Unit
			}
			2 -> {
				val snapshot = (target as ItemRepository).store.data().firstOrNull()
				// An empty flow or a null snapshot gives an empty list.
				snapshot?.items() ?: emptyList<Any?>()
			}
			3 -> (target as Deferred<*>).await()
			4 -> {
				(target as Flow<*>).collect()
				Unit
			}
			5 -> (target as PendingOperation).job.join()
			6 -> {
				val camera = target as UseCaseCamera
				if (CameraLog.isDebugEnabled("CXCP")) {
					Log.d("CXCP", "Closing $camera")
				}
				val graph = camera.graph
				// The graph is closed only if it has already been initialized.
				if (graph.state.isInitialized()) {
					graph.get().close()
				}
				val surfaceManager = camera.surfaceManager.value
				// Under the lock, a second close reuses the pending deferred and skips the reset,
				// so every concurrent close waits on the same completion.
				val stopDeferred = synchronized(surfaceManager.lock) {
					val pending = surfaceManager.stopDeferred
					if (pending != null) {
						if (CameraLog.isWarnEnabled()) {
							Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
						}
						pending
					} else {
						surfaceManager.setupJob?.cancel(null)
						surfaceManager.surfaceTracker.clear()
						surfaceManager.currentConfig = null
						val created = CompletableDeferred<Unit>()
						surfaceManager.stopDeferred = created
						surfaceManager.checkStopped()
						created
					}
				}
				stopDeferred.join()
				Unit
			}
			7 -> {
				val terminations = (target as List<*>).map {
					Futures.nonCancellationPropagating((it as DeferrableSurface).getTerminationFuture())
				}
				val combined = ListFuture(ArrayList(terminations), false, DirectExecutors.directExecutor())
				FutureAwait.await(combined)
			}
			8 -> {
				val awaiter = target as CloseAwaiter
				// Suspends until the controller state matches the predicate, and only then signals
				// that the awaiter is closed.
				awaiter.controller.state.first(StatePredicate(2))
				awaiter.closedSignal.signal()
				Unit
			}
			9 -> {
				val monitor = target as CameraStateMonitor
				monitor.stateEvents.collect(FlowHandler(3, monitor))
				Unit
			}
			10 -> {
				(((target as EncoderSession).finished) as CompletableDeferred<*>).join()
				// Returns 2000 ms after the encoder's finished deferred completes.
				delay(2000L)
				Unit
			}
			11 -> {
				val holder = target as VirtualCameraHolder
				// An open state gives a result that holds the camera. A closing or closed state
				// disconnects and returns its error code. An unopened state disconnects and then
				// throws IllegalStateException.
				when (val state = holder.state.first(StatePredicate(4))) {
					is CameraStateOpen -> CameraOpenResult(camera = holder)
					is CameraStateClosing -> {
						holder.disconnect()
						CameraOpenResult(errorCode = state.cameraErrorCode)
					}
					is CameraStateClosed -> {
						holder.disconnect()
						CameraOpenResult(errorCode = state.cameraErrorCode)
					}
					is CameraStateUnopened -> {
						holder.disconnect()
						error("Unexpected CameraState: $state")
					}
				}
			}
			12 -> {
				SessionController.restart(target as SessionController)
				Unit
			}
			13 -> {
				coroutineScope(TaskBlock(target as SyncJob, 16))
				Unit
			}
			14 -> (target as suspend () -> Any?).invoke()
			15 -> (target as Job).join()
			else -> {
				// Waits 1000 ms before checking, so a use that begins within that time keeps the
				// surface open.
				delay(1000L)
				val releaser = target as SurfaceReleaser
				synchronized(releaser.lock) {
					// Nothing to do once released or while the surface is still in use.
					if (releaser.closed || releaser.useCount != 0) {
						return Unit
					}
					releaser.terminationCompleter = null
					releaser.closed = true
				}
				(releaser.onClosed as CloseCallback).invoke()
				Unit
			}
		}
	}
}
