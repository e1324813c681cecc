// Stand-in for an item whose key must be present.
package media;

public class KeyedItem {
	public Object key;
}
