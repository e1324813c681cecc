// Stand-in for a value provider.
package oc;

public interface a_2 {
	Object get();
}
