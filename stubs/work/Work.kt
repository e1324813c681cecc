// Stands in for kotlinx flow's onStart action and map transform.
package work

import flow.FlowSink

fun interface StartAction {
    suspend fun invoke(sink: FlowSink)
}

fun interface Transform {
    suspend fun invoke(value: Any?): Any?
}
