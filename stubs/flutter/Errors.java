// Stand-in for the error helpers.
package flutter;

public class Errors {
	public static void throwIllegalState() {
		throw new IllegalStateException();
	}

	public static void throwIllegalState(String message) {
		throw new IllegalStateException(message);
	}
}
