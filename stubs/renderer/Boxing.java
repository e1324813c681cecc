// Stand-in for a factory whose product this file only passes on: the boxed value.
package renderer;

public class Boxing {
	public static Object box(int value) {
		return Integer.valueOf(value);
	}
}
