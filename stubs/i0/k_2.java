// Stand-in for the emoji edit-text helper: its helper (t) holds the text watcher of the view.
package i0;

public class k_2 {
	public final Object t;

	public k_2(i.a_2 view) {
		renderer.Dispatcher helper = new renderer.Dispatcher();
		helper.watcher = new m2.e(view);
		this.t = helper;
	}
}
