// Stand-in for the camera's cancellation exception.
package d0;

public class n_2 extends Exception {
	public n_2(String message) {
		super(message);
	}
}
