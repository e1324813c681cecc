// Stands in for multi-role lambda classes, each picking its work by kind.
package task

import compat.Camera2Backend
import compat.CameraStateClosed
import compat.CameraStateMonitor
import compat.CameraStateUnopened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import sync.SyncJob

class FlowHandler(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		if (kind == 3) (target as CameraStateMonitor).events.add(value)
	}
}

/** Kind 2: the controller has closed. Kind 4: the open wait is over. */
class StatePredicate(private val kind: Int) : suspend (Any?) -> Boolean {
	override suspend fun invoke(state: Any?) = if (kind == 2) state is CameraStateClosed else state !is CameraStateUnopened
}

class TaskBlock(private val target: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? =
		if (kind == 13) (target as Camera2Backend).shutdown() else (target as SyncJob).work()
}
