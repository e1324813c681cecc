// Stand-in for the camera library's stabilization modes.
package l0;

public enum b_2 {
	OFF, ON, PREVIEW
}
