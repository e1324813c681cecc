// Stand-in for a one-argument function interface.
package functions;

public interface ArgumentFunction {
	Object apply(Argument argument);
}
