// Stand-in for the collection library's array map, handed on to HashMap.
package l1;

public class e extends java.util.HashMap {
	public e(int capacity) {
		super(capacity);
	}
}
