// Stand-in for the component container: the instances registered under each qualifier.
package components;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class Registry implements ComponentContainer {
	private final Map<Qualifier, Set> a;

	public Registry(Map<Qualifier, Set> registered) {
		this.a = registered;
	}

	public Set b(Qualifier qualifier) {
		return a.getOrDefault(qualifier, Collections.emptySet());
	}
}
