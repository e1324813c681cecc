// Stand-in for the unsupported resolution result.
package features;

public class UnsupportedGroup extends FeatureGroupResult {
	public static final UnsupportedGroup INSTANCE = new UnsupportedGroup();
}
