// Stand-in for the camera library's feature types.
package features;

public enum FeatureType {
	IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, RECORDING_QUALITY
}
