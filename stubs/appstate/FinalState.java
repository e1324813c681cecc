// Stand-in for an app state.
package appstate;

public class FinalState extends AppState {
	public FinalState(int order) {
		super(order);
	}
}
