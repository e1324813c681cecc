// Stand-in for an edit text view: counts the emoji passes over its text.
package emoji;

public class EditText {
	public int passes;
}
