// Stand-in for kotlinx's mutable state flow: its value and compare-and-set on masked values.
package od;

import kotlinx.coroutines.flow.MutableStateFlow;

public class r0 {
	private final MutableStateFlow<Object> a;

	r0(MutableStateFlow<Object> flow) {
		this.a = flow;
	}

	public Object g() {
		return a.getValue();
	}

	public boolean j(Object expect, Object update) {
		return a.compareAndSet(expect == pd.c_2.b ? null : expect, update == pd.c_2.b ? null : update);
	}
}
