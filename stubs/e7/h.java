// Stand-in for Play services' remote call: runs on the connected client and completes the task.
package e7;

public interface h {
	void accept(Object client, Object completion);
}
