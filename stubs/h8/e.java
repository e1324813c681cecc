// Stand-in for a mapping function.
package h8;

public interface e {
	Object apply_2(Object obj);
}
