// Stand-in for the Flutter message handler interface.
package xb;

public interface c_2 {
	void g(Object message, a_2 reply);
}
