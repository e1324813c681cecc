// Stands in for kotlinx flow's running reduce collector.
package ops

import flow.FlowSink
import refs.ValueRef

class AccumulatingSink(private val ref: ValueRef, private val downstream: FlowSink, private val fn: Function2<*, *, *>) :
    FlowSink {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val acc = if (ref.isSet) (fn as (Any?, Any?) -> Any?)(ref.value, value) else value
        ref.value = acc
        ref.isSet = true
        downstream.emit(acc)
    }
}
