// Stand-in for Play services' task completion source and its task.
package gms;

import com.google.common.util.concurrent.AbstractFuture;

public class TaskCompletionSource {
	public final Task task = new Task();

	public void setResult(Object result) {
		task.complete(result);
	}

	/** The task that the source completes. */
	public static final class Task extends AbstractFuture<Object> {
		public void complete() {
			complete(null);
		}

		void complete(Object result) {
			if (!set(result)) {
				throw new IllegalStateException("Task is already complete");
			}
		}
	}
}
