// Stand-in for the camera library's camera-unavailable exception.
package devices;

public class CameraUnavailableException extends Exception {
}
