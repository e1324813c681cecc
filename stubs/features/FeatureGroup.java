// Stand-in for the camera library's feature group.
package features;

public class FeatureGroup {
	public final java.util.Set features;

	public FeatureGroup(java.util.Set features) {
		this.features = features;
	}
}
