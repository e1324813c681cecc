// Stand-in for a value holder.
package components;

public class ValueHolder {
	public Object value;
}
