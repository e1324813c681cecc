// Stand-in for the media library's constants: the nil UUID.
package media;

public class MediaConstants {
	public static final java.util.UUID UUID_NIL = new java.util.UUID(0L, 0L);
}
