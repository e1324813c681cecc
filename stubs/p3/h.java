// Stand-in for a value holder (s).
package p3;

public class h {
	public Object s;
}
