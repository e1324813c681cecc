// Stand-in for the camera library's use-case types.
package f0;

public enum g_2 {
	PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS
}
