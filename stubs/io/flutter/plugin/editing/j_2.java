// Stand-in for the error helpers that R8 merged into this class.
package io.flutter.plugin.editing;

public class j_2 {
	public static void h() {
		throw new IllegalStateException();
	}

	public static void i(String message) {
		throw new IllegalStateException(message);
	}
}
