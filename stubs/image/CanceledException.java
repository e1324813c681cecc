// Stand-in for the camera's cancellation exception.
package image;

public class CanceledException extends Exception {
	public CanceledException(String message) {
		super(message);
	}
}
