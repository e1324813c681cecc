// Stand-in for a feature-group resolution result.
package features;

public abstract class FeatureGroupResult {
}
