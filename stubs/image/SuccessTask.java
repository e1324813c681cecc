// Stand-in for the task that a future's success runs.
package image;

public class SuccessTask implements Runnable {
	private final Runnable task;

	public SuccessTask(Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.run();
	}
}
