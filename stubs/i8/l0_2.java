// Stand-in for a pure conversion of a value; it hands the value on as it is.
package i8;

public class l0_2 {
	public static Object t(Object value) {
		return value;
	}
}
