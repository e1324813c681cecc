// Stand-in for the preconditions' non-null check.
package d9;

public class a_2 {
	public static Object a(Object reference) {
		return java.util.Objects.requireNonNull(reference);
	}
}
