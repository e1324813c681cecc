// Stand-in for the camera library's feature types.
package g0;

public enum b_2 {
	IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, RECORDING_QUALITY
}
