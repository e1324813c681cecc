// Stand-in for Play services' connected client: hands out the bound service it holds.
package h7;

public class e {
	private final Object a;

	public e(Object service) {
		this.a = service;
	}

	public Object i() {
		return a;
	}
}
