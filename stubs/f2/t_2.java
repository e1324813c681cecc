// Stand-in for a flow collector that hands every value on to the downstream collector.
package f2;

public class t_2 implements od.h {
	private final od.h a;

	public t_2(od.h downstream, int kind) {
		this.a = downstream;
	}

	@Override
	public Object a(Object value, tc.c_2 continuation) {
		return a.a(value, continuation);
	}
}
