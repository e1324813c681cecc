// Stand-in for the Flutter plugin's error: a code, a message and details.
package cc;

public class u_2 extends RuntimeException {
	public final String s;
	public final String t;
	public final Object u;

	public u_2(String code, String message, Object details) {
		super(message);
		this.s = code;
		this.t = message;
		this.u = details;
	}
}
