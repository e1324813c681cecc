// Stand-in for the Flutter engine's message reply: keeps what it was sent (a).
package xb;

public class a_2 {
	public Object a;

	public void f(Object reply) {
		this.a = reply;
	}
}
