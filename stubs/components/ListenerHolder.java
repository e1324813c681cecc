// Stand-in for a holder with two roles: the shared registrar singleton and the listener object it carries.
package components;

public class ListenerHolder {
	public static volatile ListenerHolder registrar;
	public Object listener;

	public ListenerHolder(int kind) {
	}
}
