// Stand-in for the emoji edit-text helper: its helper holds the text watcher of the view.
package emoji;

public class EditTextHelper {
	public final Object helper;

	public EditTextHelper(EditText view) {
		renderer.Dispatcher helper = new renderer.Dispatcher();
		helper.watcher = new TextWatcher(view);
		this.helper = helper;
	}
}
