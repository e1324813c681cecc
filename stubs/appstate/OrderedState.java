// Stand-in for an app state.
package appstate;

public class OrderedState extends AppState {
	public OrderedState(int order) {
		super(order);
	}
}
