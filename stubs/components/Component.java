// Stand-in for the built component: its dependencies and the shared registrar.
package components;

import java.util.Set;

public class Component {
	public final Set deps;
	public final ListenerHolder registrar;

	public Component(Set deps, ListenerHolder registrar) {
		this.deps = deps;
		this.registrar = registrar;
	}
}
