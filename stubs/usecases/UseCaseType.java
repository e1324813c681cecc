// Stand-in for the camera library's use-case types.
package usecases;

public enum UseCaseType {
	PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS
}
