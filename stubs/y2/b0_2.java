// Stand-in for the renderer's wake-up listener.
package y2;

public interface b0_2 {
	void a();
}
