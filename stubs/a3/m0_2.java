// Stand-in for an audio track's stream callback: its track config (a) and its owning sink (b).
package a3;

public class m0_2 {
	public o0_2.Config a;
	public r0 b;
}
