// Stand-in for the component container: the instances registered under each qualifier.
package components;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class Registry implements ComponentContainer {
	private final Map<Qualifier, Set> registered;

	public Registry(Map<Qualifier, Set> registered) {
		this.registered = registered;
	}

	public Set setOf(Qualifier qualifier) {
		return registered.getOrDefault(qualifier, Collections.emptySet());
	}
}
