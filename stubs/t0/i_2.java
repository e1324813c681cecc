// Stand-in for the task that a future's success runs.
package t0;

public class i_2 implements Runnable {
	private final Runnable a;

	public i_2(Runnable task) {
		this.a = task;
	}

	@Override
	public void run() {
		a.run();
	}
}
