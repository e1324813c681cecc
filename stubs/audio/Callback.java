// Stand-in for a one-argument callback.
package audio;

public interface Callback {
	void invoke(Object obj);
}
