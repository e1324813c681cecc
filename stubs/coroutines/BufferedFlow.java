// Stand-in for a buffered flow: emits the values it holds to each collector, in order.
package coroutines;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class BufferedFlow implements Flow {
	public final List<Object> values;

	public BufferedFlow(int capacity) {
		this.values = new ArrayList<>(capacity);
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		for (Object value : values) {
			if (collector.emit(value, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return IntrinsicsKt.getCOROUTINE_SUSPENDED();
			}
		}
		return Unit.INSTANCE;
	}
}
