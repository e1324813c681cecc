// Stand-in for the built component: its dependencies (a) and the shared registrar (b).
package components;

import java.util.Set;

public class Component {
	public final Set a;
	public final ListenerHolder b;

	public Component(Set deps, ListenerHolder registrar) {
		this.a = deps;
		this.b = registrar;
	}
}
