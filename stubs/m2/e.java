// Stand-in for the emoji text watcher of an edit text: its view (s), init callback (t) and enabled flag (u).
package m2;

public class e {
	public final Object s;
	public d_2 t;
	public boolean u = true;

	public e(Object view) {
		this.s = view;
	}

	/** Processes the view's text again once the emoji data is loaded (state 1). */
	public static void a(Object view, int loadState) {
		if (loadState == 1) {
			((i.a_2) view).a++;
		}
	}
}
