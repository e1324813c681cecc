// Stand-in for a factory that boxes a value.
package functions;

public class Boxing {
	public static Object box(int value) {
		return Integer.valueOf(value);
	}
}
