// Stand-in for CameraX's image capture exception: a message, an error code and a cause.
package image;

public class ImageCaptureException extends Exception {
	public final int code;

	public ImageCaptureException(String message, int code, Throwable cause) {
		super(message, cause);
		this.code = code;
	}
}
