// Stand-in for the camera plugin's LiveData type tags.
package cc;

public enum u0_2 {
	CAMERA_STATE
}
