// Stand-in for the emoji text watcher of an edit text: its view, init callback and enabled flag.
package emoji;

public class TextWatcher {
	public final Object view;
	public InitCallback callback;
	public boolean enabled = true;

	public TextWatcher(Object view) {
		this.view = view;
	}

	/** Processes the view's text again once the emoji data is loaded (state 1). */
	public static void processIfLoaded(Object view, int loadState) {
		if (loadState == 1) {
			((EditText) view).passes++;
		}
	}
}
