// Stand-in for a camera resource that is closed when its future fails.
package image;

public class CameraResource {
	public boolean closed;

	public void close() {
		closed = true;
	}
}
