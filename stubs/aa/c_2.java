// Stand-in for a merged holder class: the shared registrar singleton and the listener object it carries.
package aa;

public class c_2 {
	public static volatile c_2 u;
	public Object t;

	public c_2(int kind) {
	}
}
