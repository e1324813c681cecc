// Stand-in for the video encoder: its clock, its executor and the last error it reported.
package video;

import java.util.concurrent.Executor;

public class Encoder {
	public Clock clock;
	public Executor executor;
	public String message;
	public int code;
	public Throwable cause;

	public void reportError(String message, int code, Throwable cause) {
		this.message = message;
		this.code = code;
		this.cause = cause;
	}

	/** The encoder's time source, in microseconds. */
	public interface Clock {
		long uptimeUs();
	}
}
