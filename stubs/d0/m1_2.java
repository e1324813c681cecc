// Stand-in for the camera's image: released by close().
package d0;

public class m1_2 implements AutoCloseable {
	public boolean closed;

	@Override
	public void close() {
		closed = true;
	}
}
