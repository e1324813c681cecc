// Stand-in for an edit text view: counts the emoji passes over its text (a).
package i;

public class a_2 {
	public int a;
}
