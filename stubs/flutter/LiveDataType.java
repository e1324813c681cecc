// Stand-in for the camera plugin's LiveData type tags.
package flutter;

public enum LiveDataType {
	CAMERA_STATE
}
