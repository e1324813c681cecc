// Stand-in for the supported resolution result: its group.
package features;

public class SupportedGroup extends FeatureGroupResult {
	public final FeatureGroup group;

	public SupportedGroup(FeatureGroup group) {
		this.group = group;
	}
}
