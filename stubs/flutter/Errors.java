// Stand-in for the error helpers that R8 merged into this class.
package flutter;

public class Errors {
	public static void throwIllegalState() {
		throw new IllegalStateException();
	}

	public static void throwIllegalState(String message) {
		throw new IllegalStateException(message);
	}
}
