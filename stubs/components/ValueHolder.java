// Stand-in for a value holder (s).
package components;

public class ValueHolder {
	public Object s;
}
