// Stand-in for kotlinx's state-flow factory.
package od;

import kotlinx.coroutines.flow.StateFlowKt;

public class i0_2 {
	public static Object b(Object initial) {
		return new r0(StateFlowKt.MutableStateFlow(initial));
	}
}
