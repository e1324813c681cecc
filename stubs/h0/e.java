// Stand-in for a pair: the use cases a feature needs (a) and the feature (b).
package h0;

public class e {
	public final String a;
	public final e0.b_2 b;

	public e(String requiredUseCases, e0.b_2 feature) {
		this.a = requiredUseCases;
		this.b = feature;
	}
}
