// Stand-in for a buffered flow: emits the values it holds (a) to each collector, in order.
package mb;

import java.util.ArrayList;
import java.util.List;

public class g0_2 implements od.g_2 {
	public final List<Object> a;

	public g0_2(int capacity) {
		this.a = new ArrayList<>(capacity);
	}

	@Override
	public Object s(od.h collector, tc.c_2 continuation) {
		for (Object value : a) {
			if (collector.a(value, continuation) == uc.a_2.COROUTINE_SUSPENDED) {
				return uc.a_2.COROUTINE_SUSPENDED;
			}
		}
		return pc.p_2.a;
	}
}
