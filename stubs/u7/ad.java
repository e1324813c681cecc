// Stand-in for the camera library's use-case checks.
package u7;

public class ad {
	public static boolean b(d0.p2_2 useCase) {
		return useCase instanceof Video;
	}

	/** The video-capture use case. */
	public static final class Video extends d0.p2_2 {
	}
}
