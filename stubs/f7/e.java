// Stand-in for the component container: the instances registered under each qualifier.
package f7;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class e implements h9.c_2 {
	private final Map<h9.u_2, Set> a;

	public e(Map<h9.u_2, Set> registered) {
		this.a = registered;
	}

	public Set b(h9.u_2 qualifier) {
		return a.getOrDefault(qualifier, Collections.emptySet());
	}
}
