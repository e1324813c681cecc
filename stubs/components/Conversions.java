// Stand-in for a pure conversion of a value; it hands the value on as it is.
package components;

public class Conversions {
	public static Object convert(Object value) {
		return value;
	}
}
