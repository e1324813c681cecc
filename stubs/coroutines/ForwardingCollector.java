// Stand-in for a flow collector that hands every value on to the downstream collector.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class ForwardingCollector implements FlowCollector {
	private final FlowCollector downstream;

	public ForwardingCollector(FlowCollector downstream, int kind) {
		this.downstream = downstream;
	}

	@Override
	public Object emit(Object value, Continuation continuation) {
		return downstream.emit(value, continuation);
	}
}
