// Stand-in for the preconditions' non-null check.
package checks;

public class NullCheck {
	public static Object checkNotNull(Object reference) {
		return java.util.Objects.requireNonNull(reference);
	}
}
