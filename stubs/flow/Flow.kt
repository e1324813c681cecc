// Stands in for kotlinx flow's collector, flow and map operator.
package flow

import work.Transform

fun interface FlowSink {
    suspend fun emit(value: Any?)
}

interface FlowSource {
    suspend fun collect(p0: FlowSink)
}

class MappingSink(private val downstream: FlowSink, private val transform: Transform) : FlowSink {
    override suspend fun emit(value: Any?) = downstream.emit(transform.invoke(value))
}
