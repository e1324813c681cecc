// Stand-in for a pair: the use cases a feature needs and the feature.
package features;

public class FeatureRequirement {
	public final String useCases;
	public final Feature feature;

	public FeatureRequirement(String requiredUseCases, Feature feature) {
		this.useCases = requiredUseCases;
		this.feature = feature;
	}
}
