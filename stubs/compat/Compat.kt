// Stands in for the camera pipe's compat layer: backends, camera states and virtual cameras.
package compat

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class DeviceManager(val scope: CoroutineScope)
class Threads(val globalScope: CoroutineScope)

/** [shutdown] is the camera device's own shutdown work. */
class Camera2Backend(scope: CoroutineScope, globalScope: CoroutineScope, val shutdown: suspend () -> Unit) {
	val deviceManager = DeviceManager(scope)
	val threads = Threads(globalScope)
}

sealed class CameraState
object CameraStateUnopened : CameraState()
object CameraStateOpen : CameraState()
class CameraStateClosing(val cameraErrorCode: Int?) : CameraState()
class CameraStateClosed(val cameraErrorCode: Int?) : CameraState()

data class CameraOpenResult(val camera: VirtualCameraHolder? = null, val errorCode: Int? = null)

class CameraStateMonitor(val stateEvents: Flow<Any?>) {
	val events = ArrayList<Any?>()
}

class Controller(val state: Flow<CameraState>)
class Signal {
	val done = CompletableDeferred<Unit>()
	fun signal() {
		done.complete(Unit)
	}
}

class CloseAwaiter(state: Flow<CameraState>) {
	val controller = Controller(state)
	val closedSignal = Signal()
}

class VirtualCameraHolder(val state: Flow<CameraState>) {
	var disconnects = 0
	fun disconnect() {
		disconnects++
	}
}
