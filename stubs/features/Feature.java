// Stand-in for the camera library's feature: its type; supported when the camera lists it.
package features;

public class Feature {
	private final FeatureType type;

	public Feature(FeatureType type) {
		this.type = type;
	}

	public FeatureType getType() {
		return type;
	}

	public boolean isSupported(usecases.SessionConfig session, devices.DeviceInfo camera) {
		return camera.features.contains(this);
	}
}
