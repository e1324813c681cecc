// Stand-in for the initial app state.
package appstate;

public class InitialState extends AppState {
	public static final InitialState INITIAL = new InitialState(0);

	public InitialState(int order) {
		super(order);
	}
}
