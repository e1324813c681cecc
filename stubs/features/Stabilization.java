// Stand-in for the video stabilization feature: its mode.
package features;

public class Stabilization extends Feature {
	public final StabilizationMode mode;

	public Stabilization(StabilizationMode mode) {
		super(FeatureType.VIDEO_STABILIZATION);
		this.mode = mode;
	}
}
