// Stand-in for the media library's constants: the nil UUID.
package r2;

public class g_2 {
	public static final java.util.UUID a = new java.util.UUID(0L, 0L);
}
