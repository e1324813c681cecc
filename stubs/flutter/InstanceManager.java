// Stand-in for the pigeon instance manager: keeps instances by identity and hands out their ids.
package flutter;

import java.util.IdentityHashMap;
import java.util.Map;

public class InstanceManager {
	private final Map<Object, Long> ids = new IdentityHashMap<>();
	private long nextId;

	public boolean has(Object instance) {
		return ids.containsKey(instance);
	}

	/**
	 * Ids here start at 0, unlike pigeon's instance manager, which starts host-created ids at
	 * 65536.
	 */
	public long add(Object instance) {
		return ids.computeIfAbsent(instance, k -> nextId++);
	}
}
