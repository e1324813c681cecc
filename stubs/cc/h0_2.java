// Stand-in for the pigeon registrar (Flutter host side): messenger (a), ignore-calls flag (b), instances (c).
package cc;

import java.util.function.UnaryOperator;

public class h0_2 {
	public Object a;
	public boolean b;
	public final z_2 c = new z_2();

	/** The codec: messages stay in-process, so it leaves them as they are. */
	public Object a() {
		return UnaryOperator.identity();
	}
}
