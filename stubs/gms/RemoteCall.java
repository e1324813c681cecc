// Stand-in for Play services' remote call: runs on the connected client and completes the task.
package gms;

public interface RemoteCall {
	void accept(Object client, Object completion);
}
