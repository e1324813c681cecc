// Stand-in for Play services' task completion source and its task.
package d8;

import com.google.common.util.concurrent.AbstractFuture;

public class l_2 {
	public final Task a = new Task();

	public void b(Object result) {
		a.complete(result);
	}

	/** The task that the source completes. */
	public static final class Task extends AbstractFuture<Object> {
		public void r() {
			complete(null);
		}

		void complete(Object result) {
			if (!set(result)) {
				throw new IllegalStateException("Task is already complete");
			}
		}
	}
}
