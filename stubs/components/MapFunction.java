// Stand-in for a mapping function.
package components;

public interface MapFunction {
	Object apply(Object obj);
}
