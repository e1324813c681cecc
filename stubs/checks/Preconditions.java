// Stand-in for the preconditions helpers.
package checks;

import java.util.Objects;

public class Preconditions {
	public static Object checkNotNull(Object reference) {
		return Objects.requireNonNull(reference);
	}

	public static Object checkNotNull(String message, Object reference) {
		return Objects.requireNonNull(reference, message);
	}

	public static void checkArgument(String message, boolean ok) {
		if (!ok) {
			throw new IllegalArgumentException(message);
		}
	}
}
