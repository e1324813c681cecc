// Stand-in for a camera resource that is closed when its future fails.
package d0;

public class a1_2 {
	public boolean closed;

	public void close() {
		closed = true;
	}
}
