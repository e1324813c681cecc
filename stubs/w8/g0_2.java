// Stand-in for a factory whose product this file only passes on: the boxed value.
package w8;

public class g0_2 {
	public static Object a(int value) {
		return Integer.valueOf(value);
	}
}
