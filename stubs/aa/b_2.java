// Stand-in for the built component: its dependencies (a) and the shared registrar (b).
package aa;

import java.util.Set;

public class b_2 {
	public final Set a;
	public final c_2 b;

	public b_2(Set deps, c_2 registrar) {
		this.a = deps;
		this.b = registrar;
	}
}
