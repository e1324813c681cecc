// Stand-in for the app state base: its order.
package appstate;

public abstract class AppState {
	public final int order;

	protected AppState(int order) {
		this.order = order;
	}
}
