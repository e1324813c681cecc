// Stand-in for a one-argument function interface.
package f2;

public interface c_2 {
	Object g(b_2 argument);
}
