// Stand-in for kotlin's Unit.
package pc;

public class p_2 {
	public static final p_2 a = new p_2();
}
