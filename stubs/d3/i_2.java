// Stand-in for the shared empty result.
package d3;

public class i_2 {
	public static final i_2 a = new i_2();
}
