// Stands in for kotlinx flow's safe collector.
package sinks

import flow.FlowSink
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext

class SafeSink(private val downstream: FlowSink, private val context: CoroutineContext) : FlowSink {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released && currentCoroutineContext() == context) { "Flow invariant is violated" }
        downstream.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
