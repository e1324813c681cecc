// Stand-in for an app state.
package appstate;

public class ReplaceableState extends AppState {
	public ReplaceableState(int order) {
		super(order);
	}
}
