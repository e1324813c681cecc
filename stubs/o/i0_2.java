// Stand-in for kotlin's string-concatenation helper.
package o;

public class i0_2 {
	public static String l(String a, Object b, String c, String d) {
		return a + b + c + d;
	}
}
