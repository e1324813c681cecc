// Stand-in for the pigeon instance manager: keeps instances by identity and hands out their ids.
package cc;

import java.util.IdentityHashMap;
import java.util.Map;

public class z_2 {
	private final Map<Object, Long> a = new IdentityHashMap<>();
	private long b;

	public boolean d(Object instance) {
		return a.containsKey(instance);
	}

	public long b(Object instance) {
		return a.computeIfAbsent(instance, k -> b++);
	}
}
