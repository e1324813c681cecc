// Stand-in for the HLS media period and its player callback.
package e3;

public class k_2 {
	/** Wrappers still preparing (J), the wrappers (L), track groups (K), the callback (I). */
	public int J;
	public q_2[] L;
	public o3.j1_2 K;
	public Callback I;

	/** The player side: told when the period is prepared (e) and when it asks to keep loading (c). */
	public interface Callback {
		void e(k_2 period);

		void c(k_2 period);
	}
}
