// Stand-in for the camera library's stabilization modes.
package features;

public enum StabilizationMode {
	OFF, ON, PREVIEW
}
