// Stand-in for the camera's capture result.
package image;

public class CaptureResult {
}
