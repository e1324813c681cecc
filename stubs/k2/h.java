// Stand-in for the emoji library's process-wide instance: its lock, init callbacks and load state.
package k2;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class h {
	private static h c;
	public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
	public final Collection<m2.d_2> b = new HashSet<>();
	/** Load state: 0 loading, 1 loaded, 2 failed. */
	public int d;

	public static synchronized h a() {
		if (c == null) {
			c = new h();
		}
		return c;
	}

	public int b() {
		return d;
	}
}
