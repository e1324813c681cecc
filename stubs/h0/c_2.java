// Stand-in for the unsupported resolution result.
package h0;

public class c_2 extends f_2 {
	public static final c_2 a = new c_2();
}
