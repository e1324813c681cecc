// Stand-in for the audio renderer: its event dispatcher (a1) and its wake-up listener (a0).
package a3;

public class t0_2 extends y2.a_2 {
	public w8.f0_2 a1;
	public y2.b0_2 a0;
}
