// Stand-in for the camera library's use-case checks.
package usecases;

public class UseCaseChecks {
	public static boolean isVideoCapture(UseCase useCase) {
		return useCase instanceof Video;
	}

	/** The video-capture use case. */
	public static final class Video extends UseCase {
	}
}
