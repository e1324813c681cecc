// Stands in for a multi-role dependency source: a held instance, its provider and a flow of its items.
package deps

import flow.FlowSink
import flow.FlowSource

open class MultiSource(private vararg val items: Any?) : FlowSource {
    val value: Any? get() = items[0]

    fun get(): Any? = value

    override suspend fun collect(p0: FlowSink) {
        for (item in items) p0.emit(item)
    }
}
