// Stand-in for the emoji library's process-wide instance: its lock, init callbacks and load state.
package emoji;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiCompat {
	private static EmojiCompat instance;
	public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	public final Collection<InitCallback> callbacks = new HashSet<>();
	/** Load state: 0 loading, 1 loaded, 2 failed. */
	public int state;

	/**
	 * This stub creates the instance on first use, unlike EmojiCompat, which throws until init has
	 * run.
	 */
	public static synchronized EmojiCompat get() {
		if (instance == null) {
			instance = new EmojiCompat();
		}
		return instance;
	}

	public int getLoadState() {
		return state;
	}
}
