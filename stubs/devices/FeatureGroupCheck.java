// Stand-in for the camera device's check of a whole feature group.
package devices;

public class FeatureGroupCheck {
	public static void check(DeviceInfo camera, usecases.SessionConfig session, features.FeatureGroup group) throws CameraUnavailableException {
		if (group.features.size() > camera.maxGroupSize) {
			throw new IllegalArgumentException("Unsupported feature group: " + group.features);
		}
	}
}
