// Stand-in for CameraX's codec-failed exception.
package image;

public class CodecFailedException extends Exception {
	public CodecFailedException(String message, Throwable cause) {
		super(message, cause);
	}
}
