// Stand-in for the audio sink's capabilities-changed callback: the sink it belongs to.
package a3;

public class l0_2 {
	public r0 a;
}
