// Stand-in for Play services' client (the process side): i() gives the connected service.
package h7;

public class a_2 {
	private final b_2 a;

	public a_2(b_2 service) {
		this.a = service;
	}

	public Object i() {
		return a;
	}
}
