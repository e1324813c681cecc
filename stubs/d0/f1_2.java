// Stand-in for CameraX's image capture exception: a message, an error code (a) and a cause.
package d0;

public class f1_2 extends Exception {
	public final int a;

	public f1_2(String message, int code, Throwable cause) {
		super(message, cause);
		this.a = code;
	}
}
