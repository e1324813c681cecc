// Stand-in for CameraX's codec-failed exception.
package s0;

public class a_2 extends Exception {
	public a_2(String message, Throwable cause) {
		super(message, cause);
	}
}
