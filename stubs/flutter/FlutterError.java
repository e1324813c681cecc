// Stand-in for the Flutter plugin's error: a code, a message and details.
package flutter;

public class FlutterError extends RuntimeException {
	public final String code;
	public final String message;
	public final Object details;

	public FlutterError(String code, String message, Object details) {
		super(message);
		this.code = code;
		this.message = message;
		this.details = details;
	}
}
