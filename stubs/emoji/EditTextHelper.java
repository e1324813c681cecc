// Stand-in for the emoji edit-text helper: its helper holds the text watcher of the view.
package emoji;

public class EditTextHelper {
	public final Object helper;

	public EditTextHelper(EditText view) {
		w8.f0_2 helper = new w8.f0_2();
		helper.u = new TextWatcher(view);
		this.helper = helper;
	}
}
