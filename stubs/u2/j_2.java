// Stand-in for a one-argument callback.
package u2;

public interface j_2 {
	void invoke(Object obj);
}
