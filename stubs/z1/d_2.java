// Stand-in for the preconditions helpers.
package z1;

import java.util.Objects;

public class d_2 {
	public static Object f(String message, Object reference) {
		return Objects.requireNonNull(reference, message);
	}

	public static void g(String message, boolean ok) {
		if (!ok) {
			throw new IllegalArgumentException(message);
		}
	}
}
