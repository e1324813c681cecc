// Stand-in for kotlin's Result: a value, or a failure when the value is a pc.i_2.
package pc;

public class j_2 {
	public final Object a;

	private j_2(Object value) {
		this.a = value;
	}

	public static Object a(Object value) {
		return new j_2(value);
	}
}
